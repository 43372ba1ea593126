/*
 * Gson fills only err_code; getStatus returns it unchanged, or null when the reply lacks it.
 */
package app.asset;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to POST asset, which submits an asset request: err_code ("0000" = success).
 */
public final class AssetListResponse {
    @SerializedName("err_code")
    private String errCode;

    public final String getStatus() {
        return errCode;
    }
}
