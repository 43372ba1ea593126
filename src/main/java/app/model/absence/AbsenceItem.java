/*
 * Gson fills all five fields from an entry and leaves any absent key null. Every value, times and
 * locations included, is kept as the raw text of the reply. Nothing here parses or formats it, and
 * the in and out values are separate fields.
 */
package app.model.absence;

import com.google.gson.annotations.SerializedName;

/**
 * One attendance ("absensi") entry of the trip history (absensi/show).
 */
public final class AbsenceItem {
    @SerializedName("date")
    private String date;
    @SerializedName("clock_in")
    private String clockIn;
    @SerializedName("clock_out")
    private String clockOut;
    @SerializedName("location_in")
    private String locationIn;
    @SerializedName("location_out")
    private String locationOut;

    public final String getDate() {
        return date;
    }

    public final String getClockIn() {
        return clockIn;
    }

    public final String getClockOut() {
        return clockOut;
    }

    public final String getLocationIn() {
        return locationIn;
    }

    public final String getLocationOut() {
        return locationOut;
    }
}
