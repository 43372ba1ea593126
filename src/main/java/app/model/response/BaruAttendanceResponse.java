package app.model.response;

import app.model.AttendanceResultResponse;

import json.JsonKey;

import runtime.KotlinIntrinsics;

import java.util.List;

public final class BaruAttendanceResponse {
    @JsonKey("message")
    private String message;

    @JsonKey("results")
    private List<AttendanceResultResponse> results;

    @JsonKey("err_code")
    private String errCode;

    public final String getErrCode() {
        return errCode;
    }

    public final List<AttendanceResultResponse> getResults() {
        return results;
    }

    /**
     * results equality is order-sensitive and uses each element's own equals. Null fields on both
     * sides count as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BaruAttendanceResponse) {
                BaruAttendanceResponse that = (BaruAttendanceResponse) other;
                if (KotlinIntrinsics.areEqual(errCode, that.errCode) && KotlinIntrinsics.areEqual(message, that.message) && KotlinIntrinsics.areEqual(results, that.results)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * errCode, message and results must be non-null, or this throws NullPointerException. The
     * fields combine as (errCode*31 + message)*31 + results.
     */
    public int hashCode() {
        int errCodeHash = errCode.hashCode();
        int messageHash = message.hashCode();
        return (errCodeHash * 31 + messageHash) * 31 + results.hashCode();
    }

    public String toString() {
        return "ResponseBaruAttendance(errCode=" + errCode + ", message=" + message + ", results=" + results + ")";
    }
}
