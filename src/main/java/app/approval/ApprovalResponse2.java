/*
 * Gson fills both fields; getCode hands back err_code unchanged, and each getter is null when its
 * key is absent from the reply.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to cuti/approve2 (with Authorization): err_code ("0000" = success) and message.
 */
public final class ApprovalResponse2 {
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
