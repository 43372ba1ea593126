/*
 * Gson maps the message, results and err_code JSON keys into this response, and getErrCode and
 * getResults expose the code and the attendance list. equals compares the three fields
 * null-safely; for the list, List.equals requires the same elements in the same order. hashCode
 * dereferences every field and so needs all three to be non-null.
 */
package app.model.response;

import app.model.AttendanceResultResponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BaruAttendanceResponse {
    @SerializedName("message")
    private String message;

    @SerializedName("results")
    private List<AttendanceResultResponse> results;

    @SerializedName("err_code")
    private String errCode;

    public final String getErrCode() {
        return errCode;
    }

    public final List<AttendanceResultResponse> getResults() {
        return results;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BaruAttendanceResponse) {
                BaruAttendanceResponse that = (BaruAttendanceResponse) other;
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
        // With field hashes 1, 2 and 3 this gives (1×31 + 2)×31 + 3 = 1026.
        return (errCodeHash * 31 + messageHash) * 31 + results.hashCode();
    }

    public String toString() {
        return "ResponseBaruAttendance(errCode=" + errCode + ", message=" + message + ", results=" + results + ")";
    }
}
