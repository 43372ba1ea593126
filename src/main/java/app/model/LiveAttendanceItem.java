/*
 * Gson fills logs with the day's AttendanceLog entries, the same element type AttendanceDetail
 * uses; the list is null when the key is missing.
 */
package app.model;

import app.model2.AttendanceLog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One element of the "results" list of attendances/get: the clock entries of one day.
 */
public final class LiveAttendanceItem {
    @SerializedName("logs")
    private List<AttendanceLog> logs;

    public final List<AttendanceLog> getLogs() {
        return logs;
    }
}
