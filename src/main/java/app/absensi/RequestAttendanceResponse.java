/*
 * Gson fills both fields; getStatus returns the raw err_code for comparison with the codes above,
 * and either getter is null when its key is absent.
 */
package app.absensi;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to attendances/request-attendance: err_code ("0000" = accepted, "0002" = rejected) and the
 * message shown in both cases.
 */
public final class RequestAttendanceResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;

    public final String getStatus() {
        return errCode;
    }

    public final String getMessage() {
        return message;
    }
}
