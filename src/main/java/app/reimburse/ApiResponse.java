/*
 * Gson sets errCode from "err_code", and getResultCode() returns it unchanged, or null when the
 * reply lacks that key.
 */
package app.reimburse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to reimburses/submit: err_code ("0000" = success).
 */
public final class ApiResponse {
    @SerializedName("err_code")
    private String errCode;

    public final String getResultCode() {
        return errCode;
    }
}
