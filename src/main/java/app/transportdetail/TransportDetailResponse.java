/*
 * Gson-filled reply holder: err_code and data map onto the two private fields and are read only
 * through the getters; either stays null when the JSON lacks it.
 */
package app.transportdetail;

import app.model.transport.TransportItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET transport/show/{user_id}: err_code ("0000" = success) and the list under "data".
 */
public final class TransportDetailResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<TransportItem> data;

    public final String getErrCode() {
        return errCode;
    }

    public final List<TransportItem> getData() {
        return data;
    }
}
