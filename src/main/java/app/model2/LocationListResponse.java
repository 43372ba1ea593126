/*
 * Gson fills this envelope of error code, message and a list of CheckedLocation results. Equality
 * and hashing cover all three fields, and list equality compares the elements in order.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LocationListResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;
    @SerializedName("results")
    private List<CheckedLocation> results;

    public final String getErrCode() {
        return errCode;
    }

    public final List<CheckedLocation> getResults() {
        return results;
    }

    /**
     * Checks errCode, then message, then the results list, using Intrinsics.areEqual, so nulls
     * compare equal to nulls.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationListResponse)) {
            return false;
        } else {
            LocationListResponse that = (LocationListResponse) other;
            if (!Intrinsics.areEqual(this.errCode, that.errCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.results, that.results);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field's hashCode is called directly, so a null field throws. The list hash depends
        // on every element's hash, which throws in turn for an element with a null field.
        int result = this.errCode.hashCode();
        result = result * 31 + this.message.hashCode();
        return result * 31 + this.results.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label ListLocationResponse, then the three fields.
        return "ListLocationResponse(errCode=" + this.errCode + ", message=" + this.message + ", results=" + this.results + ")";
    }
}
