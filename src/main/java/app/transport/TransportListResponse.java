/*
 * Gson fills errCode from err_code; callers read it through getStatus, which returns that code, or
 * null if the field is absent.
 */
package app.transport;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to POST transport, which submits a transport request: err_code ("0000" = success).
 */
public final class TransportListResponse {
    @SerializedName("err_code")
    private String errCode;

    public final String getStatus() {
        return errCode;
    }
}
