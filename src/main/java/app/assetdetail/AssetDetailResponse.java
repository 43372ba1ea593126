/*
 * Gson maps err_code and the "data" array of AssetItem onto the fields; each getter returns null
 * if the reply omits its key.
 */
package app.assetdetail;

import app.model.asset.AssetItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET asset/show/{user_id}: err_code ("0000" = success) and the list under "data".
 */
public final class AssetDetailResponse {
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
