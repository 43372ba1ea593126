/*
 * Gson fills both fields; getCode returns the raw err_code and getMessage the server's text, each
 * null if its key is absent.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to cuti/request2: err_code ("0000" = success) and message, shown when the request fails.
 */
public final class LeaveRequestResponse {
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
