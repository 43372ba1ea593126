/*
 * Same shape as LeaveDetailResponse: Gson sets errCode and the LeaveItem list, and a reply without
 * data leaves getData returning null.
 */
package app.leavehrd;

import app.model.leave.LeaveItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET cuti/cuti_hrd: err_code ("0000" = success) and the list under "data".
 */
public final class LeaveHrdResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<LeaveItem> data;

    public final String getErrCode() {
        return errCode;
    }

    public final List<LeaveItem> getData() {
        return data;
    }
}
