package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON of an HTTP error body.
 */
public final class ErrorResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("message")
    private String message;

    public final String getErrCode() {
        return errCode;
    }

    public final String getMessage() {
        return message;
    }
}
