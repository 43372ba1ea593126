/*
 * Gson fills the three lists from the reply's data object, and a key missing from the JSON leaves
 * its list null. The getters hand out the stored list itself, so type changes made through
 * CalendarEvent.setType stay on these elements.
 */
package app.calendar;

import app.model.CalendarEvent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "data" object of calendars/monthly-events: leaves, birthdays and events of the month.
 */
public final class CalendarData {
    @SerializedName("leaves")
    private List<CalendarEvent> leaves;
    @SerializedName("birthdays")
    private List<CalendarEvent> birthdays;
    @SerializedName("events")
    private List<CalendarEvent> events;

    public final List<CalendarEvent> getLeaves() {
        return leaves;
    }

    public final List<CalendarEvent> getBirthdays() {
        return birthdays;
    }

    public final List<CalendarEvent> getEvents() {
        return events;
    }
}
