/*
 * Gson fills errCode and the data list from the reply, and the list holds this package's
 * ReimbursItem objects. getData() returns null when "data" is missing.
 */
package app.reimburse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to reimburses/index: err_code ("0000" = success) and the user's reimbursements under
 * "data".
 */
public final class ReimburseIndexResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<ReimbursItem> data;

    public final String getCode() {
        return errCode;
    }

    public final List<ReimbursItem> getData() {
        return data;
    }
}
