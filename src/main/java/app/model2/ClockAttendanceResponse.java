/*
 * Gson fills errCode, which getCode exposes, and message. Both calls share this shape, so either
 * reply is read the same way.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to attendances/clock and attendances/update-location: err_code ("0000" = success) and
 * message.
 */
public final class ClockAttendanceResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;

    public final String getCode() {
        return errCode;
    }

    public final String getMessage() {
        return message;
    }
}
