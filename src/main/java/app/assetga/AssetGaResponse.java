/*
 * Same shape as the other asset replies: Gson fills err_code and a list of AssetItem, and a key
 * missing from the reply makes its getter return null.
 */
package app.assetga;

import app.model.asset.AssetItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET cuti/asset_ga: err_code ("0000" = success) and the list under "data".
 */
public final class AssetGaResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<AssetItem> data;

    public final String getErrCode() {
        return errCode;
    }

    public final List<AssetItem> getData() {
        return data;
    }
}
