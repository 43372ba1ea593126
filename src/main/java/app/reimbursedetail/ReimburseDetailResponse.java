/*
 * Gson maps the reply onto errCode and data. The list elements are
 * app.model.reimburse.ReimburseItem, not app.reimburse.ReimbursItem, and both getters return null
 * for keys absent from the reply.
 */
package app.reimbursedetail;

import app.model.reimburse.ReimburseItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET reimburse/show/{user_id}: err_code ("0000" = success) and the list under "data".
 */
public final class ReimburseDetailResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<ReimburseItem> data;

    public final String getErrCode() {
        return errCode;
    }

    public final List<ReimburseItem> getData() {
        return data;
    }
}
