/*
 * Gson fills this envelope of error code, message and a single AttendanceRecord result; only the
 * code and the result have getters, and equality is by identity.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class AttendanceResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;
    @SerializedName("results")
    private AttendanceRecord results;

    public final String getErrCode() {
        return errCode;
    }

    public final AttendanceRecord getResults() {
        return results;
    }
}
