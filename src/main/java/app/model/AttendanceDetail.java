/*
 * Gson fills logs from the JSON's logs array; the list is null, not empty, when the key is
 * missing.
 */
package app.model;

import app.model2.AttendanceLog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "results" object of attendances/detail.
 */
public final class AttendanceDetail {
    @SerializedName("logs")
    private List<AttendanceLog> logs;

    public final List<AttendanceLog> getLogs() {
        return logs;
    }
}
