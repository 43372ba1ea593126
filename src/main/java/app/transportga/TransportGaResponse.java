/*
 * Same shape as TransportDetailResponse for another endpoint: Gson fills errCode and the
 * TransportItem list, and a missing field reads back as null.
 */
package app.transportga;

import app.model.transport.TransportItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET cuti/transport_ga: err_code ("0000" = success) and the list under "data".
 */
public final class TransportGaResponse {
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
