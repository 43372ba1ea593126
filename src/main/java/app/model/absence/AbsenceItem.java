package app.model.absence;

import com.google.gson.annotations.SerializedName;

/**
 * One attendance ("absensi") entry of the trip history (absensi/show). getItemDate and getDate
 * both read "date".
 */
public final class AbsenceItem {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private String status;
    @SerializedName("clock_in")
    private String clockIn;
    @SerializedName("clock_out")
    private String clockOut;

    @SerializedName("location_in")
    private String locationIn;

    @SerializedName("location_out")
    private String locationOut;

    public final String getItemId() {
        return id;
    }

    public final String getItemName() {
        return name;
    }

    public final String getItemDate() {
        return date;
    }

    public final String getItemStatus() {
        return status;
    }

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
