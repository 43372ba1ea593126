/*
 * Read-only holder that Gson fills from one leave-index reply object, matching the JSON names in
 * the annotations; a field absent from the JSON stays null. There are no setters. It is
 * Serializable so it can be put in a Bundle.
 */
package app.timeoff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One leave request of the user (cuti/index2). Dates are "yyyy-MM-dd"; status is "WA", "RJ", "RH",
 * "AP", "AL" or "CL".
 */
public final class CutiIndexModel implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("status")
    private String status;

    public final String getType() {
        return type;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getStatus() {
        return status;
    }
}
