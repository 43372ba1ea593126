/*
 * Gson reads only err_code; this class ignores any other keys in the reply.
 */
package app.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to fo/forget-password: err_code ("0000" = reset mail sent).
 */
public final class ForgetPasswordResponse {
    @SerializedName("err_code")
    private String errCode;

    public final String getErrCode() {
        return errCode;
    }
}
