/*
 * Holds the message, results and err_code keys of a response Gson parses, and exposes only the
 * error code. equals treats two instances as equal when all three fields match null-safely.
 * hashCode calls each field's hashCode directly, so it needs every field to be non-null.
 */
package app.model.response;

import app.model.ChangePassResults;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePassModelResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("results")
    private ChangePassResults results;
    @SerializedName("err_code")
    private String errCode;
    public final String getErrCode() {
        return errCode;
    }
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChangePassModelResponse) {
                ChangePassModelResponse that = (ChangePassModelResponse) other;
                if (Intrinsics.areEqual(errCode, that.errCode) && Intrinsics.areEqual(message, that.message) && Intrinsics.areEqual(results, that.results)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int errCodeHash = errCode.hashCode();
        int messageHash = message.hashCode();
        // The fields fold in the same order equals compares them; for example, hashes 1, 0 and 0
        // give 1×31×31 = 961.
        return (errCodeHash * 31 + messageHash) * 31 + results.hashCode();
    }
    public String toString() {
        return "ChangePassModelResponse(errCode=" + errCode + ", message=" + message + ", results=" + results + ")";
    }
}
