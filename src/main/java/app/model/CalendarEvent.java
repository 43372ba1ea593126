/*
 * Gson fills every field from the reply and leaves absent keys null. The type read from the JSON
 * is not final: setType is the only mutator, and once it runs getType returns the value set there
 * rather than the server's.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the monthly calendar (calendars/monthly-events). The screen sets type itself
 * ("LV", "BD" or "EV") after the reply arrives. Dates are "yyyy-MM-dd".
 */
public final class CalendarEvent {
    @SerializedName("type")
    private String type;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("title")
    private String title;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;

    public final String getType() {
        return type;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getTitle() {
        return title;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getEndDate() {
        return endDate;
    }

    /**
     * Overwrites whatever type Gson read.
     */
    public final void setType(String type) {
        this.type = type;
    }
}
