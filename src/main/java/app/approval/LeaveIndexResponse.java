/*
 * Gson maps the reply onto err_code and a list of CutiIndexModel; both getters return null when
 * their key is missing from the reply.
 */
package app.approval;

import app.timeoff.CutiIndexModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to cuti/index2: err_code ("0000" = success) and the user's leave requests under "data".
 */
public final class LeaveIndexResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<CutiIndexModel> data;

    public final String getErrCode() {
        return errCode;
    }

    public final List<CutiIndexModel> getData() {
        return data;
    }
}
