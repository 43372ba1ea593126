package app.model2;

import app.model.AttendanceDetail;

public final class AttendanceDetailResponse {
    @d8.c_2("err_code")
    private String errCode;
    @d8.c_2("message")
    private String message;
    @d8.c_2("results")
    private AttendanceDetail results;

    public final String getErrCode() {
        return errCode;
    }

    public final AttendanceDetail getResults() {
        return results;
    }
    /**
     * Compares errCode, message and results, the same three fields hashCode uses; change both
     * together.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AttendanceDetailResponse)) {
            return false;
        } else {
            AttendanceDetailResponse that = (AttendanceDetailResponse)other;
            if (!c9.i_2.a(this.errCode, that.errCode)) {
                return false;
            } else if (!c9.i_2.a(this.message, that.message)) {
                return false;
            } else {
                return c9.i_2.a(this.results, that.results);
            }
        }
    }
    @Override
    public int hashCode() {
        // Needs errCode, message and results non-null, or this throws NullPointerException.
        int result = this.errCode.hashCode();
        result = result * 31 + this.message.hashCode();
        // Example: hashes 2, 0, 1 give (2*31+0)*31+1 = 1923.
        return result * 31 + this.results.hashCode();
    }
    @Override
    public String toString() {
        // The printed label differs from the class name.
        return "ResponseAttendanceDetail(errCode=" + this.errCode + ", message=" + this.message + ", results=" + this.results + ")";
    }
}
