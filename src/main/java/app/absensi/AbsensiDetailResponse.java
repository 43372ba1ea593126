/*
 * Gson fills the two fields from the JSON keys named in @SerializedName; a key missing from the
 * reply leaves its getter returning null.
 */
package app.absensi;

import app.model.absence.AbsenceItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to GET absensi/show/{user_id}/: err_code ("0000" = success) and the list under "data".
 */
public final class AbsensiDetailResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private List<AbsenceItem> data;

    public final String getErrCode() {
        return errCode;
    }

    public final List<AbsenceItem> getData() {
        return data;
    }
}
