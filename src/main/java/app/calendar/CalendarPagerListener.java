/*
 * Click listener for EventAdapter items, created only within this package.
 */
package app.calendar;

import app.adapters.EventAdapter;

public final class CalendarPagerListener implements EventAdapter.EventClickListener {
    CalendarPagerListener() {}
}
