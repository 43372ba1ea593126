/*
 * Gson maps err_code to errCode, which getCode reads, and maps the month's entries to a
 * CalendarData; either stays null when absent.
 */
package app.calendar;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to calendars/monthly-events: err_code ("0000" = success) and the month's entries under
 * "data".
 */
public final class CalendarResponse {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("data")
    private CalendarData data;

    public final String getCode() {
        return errCode;
    }

    public final CalendarData getData() {
        return data;
    }
}
