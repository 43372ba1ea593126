/*
 * Gson maps err_code and data onto the private fields and the getters only read them; either is
 * null when the reply omits its key.
 */
package app.absensi;

import app.approval.AttendanceItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to attendances/pending-request-attendances: err_code ("0000" = success) and the pending
 * attendance requests under "data".
 */
public final class PendingRequestAttendanceResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<AttendanceItem> data;

    public final String getErrCode() {
        return errCode;
    }

    public final List<AttendanceItem> getData() {
        return data;
    }
}
