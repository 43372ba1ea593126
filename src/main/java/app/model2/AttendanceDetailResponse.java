/*
 * Gson fills this envelope of error code, message and one AttendanceDetail result. Equality,
 * hashing and the text form all cover the three fields.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import app.model.AttendanceDetail;

public final class AttendanceDetailResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;
    @SerializedName("results")
    private AttendanceDetail results;

    public final String getErrCode() {
        return errCode;
    }

    public final AttendanceDetail getResults() {
        return results;
    }
    /**
     * Compares fields in declaration order with Intrinsics.areEqual, which accepts nulls, so two
     * instances whose fields are all null are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AttendanceDetailResponse)) {
            return false;
        } else {
            AttendanceDetailResponse that = (AttendanceDetailResponse)other;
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
        // Calls hashCode on each field directly, so a null field, such as one whose JSON key was
        // absent, throws NullPointerException here. For example, field hashes 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        int result = this.errCode.hashCode();
        result = result * 31 + this.message.hashCode();
        return result * 31 + this.results.hashCode();
    }
    @Override
    public String toString() {
        // Prints the label ResponseAttendanceDetail, then the three fields.
        return "ResponseAttendanceDetail(errCode=" + this.errCode + ", message=" + this.message + ", results=" + this.results + ")";
    }
}
