/*
 * Gson fills both fields; getCode returns the raw err_code, and data is null whenever the reply
 * carries no "data" key.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to cuti/pending2: err_code ("0000" = success) and the pending leave requests under "data".
 */
public final class ApprovalResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<ApprovalItem> data;

    public final String getCode() {
        return errCode;
    }

    public final List<ApprovalItem> getData() {
        return data;
    }
}
