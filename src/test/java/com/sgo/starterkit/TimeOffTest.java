/*
 * Robolectric tests cover the leave screens: balance and list, the request form, approvals and the
 * calendar. They run against an in-process backend that is started before each test, after which a
 * user logs in. Each test opens a menu screen through AppHost and waits with AppHost.await for
 * data loaded from the backend. It then clicks views and reads texts and list rows. Some tests
 * change the server's stored records (find, list) or replace a route (on) to check how screens
 * react to new data, error replies and replies that arrive after the user has left. Changes made
 * to the server show up in screens opened afterwards within the same test.
 */
package com.sgo.starterkit;

import static com.sgo.starterkit.AppHost.choose;
import static com.sgo.starterkit.AppHost.login;
import static com.sgo.starterkit.AppHost.menu;
import static com.sgo.starterkit.AppHost.pickMonth;
import static com.sgo.starterkit.AppHost.pickToday;
import static com.sgo.starterkit.AppHost.root;
import static com.sgo.starterkit.AppHost.row;
import static com.sgo.starterkit.AppHost.rows;
import static com.sgo.starterkit.AppHost.text;
import static com.sgo.starterkit.AppHost.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.calendar.CalendarFragment;
import app.session.AppConstants;
import app.session.BundleKeys;
import app.timeoff.RequestTimeOffFragment;

import backend.BackendServer;

import com.example.sgostarterkit.Activity.DetailApprovalActivity;
import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Leave balance and list, request time off, approvals and calendar (the pickers run in these and in RequestsTest). */
@RunWith(RobolectricTestRunner.class)
public class TimeOffTest {
    /**
     * A new server is made in setUp for each test, and tearDown stops it even when the test fails.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        // Login comes after the backend is up, since the sign-in is sent to it.
        AppHost.nextStarted(login("budi@example.com", "Budi#2024"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void leaveBalanceListWithStatusFilterAndRequestButton() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestTimeOffMenu()).get();
        // The balance label is filled from a backend reply, so rows are read only after its text
        // shows the expected days.
        AppHost.await(() -> text(root(a), R.id.sisatime_off).startsWith("10d"));
        View row = row(root(a), R.id.rv_allTimeOffPager, 1, 0);
        assertEquals("Annual Leave", text(row, R.id.tv_tipeCuti));
        assertEquals("Approved", text(row, R.id.tv_statusTimeOff));
        a.findViewById(R.id.tv_filterTimeOffPager).performClick();
        choose(a, 5, 1); // Pending
        // With the Pending filter the list is empty and its placeholder is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_noAnyTimeOff).getVisibility());
        a.findViewById(R.id.tv_filterTimeOffPager).performClick();
        choose(a, 5, 2); // Approved
        // Switching to Approved brings the single row back.
        rows(root(a), R.id.rv_allTimeOffPager, 1);

        View button = a.findViewById(R.id.btn_reqTimeOff);
        assertTrue(button.isEnabled());
        button.performClick();
        // The form is added as a fragment tagged Request Time Off, and the wait ends once that
        // fragment exists with the right type.
        AppHost.await(() -> a.getSupportFragmentManager().findFragmentByTag("Request Time Off") instanceof RequestTimeOffFragment);

        // The stored balance of user 101 is set to zero, and the page is opened again: the request
        // button must end up disabled when no leave is left.
        server.find("leave_balances", "user_id", "101").addProperty("leave_left", "0");
        DetailMenuActivity zero = menu(AppConstants.INSTANCE.getRequestTimeOffMenu()).get();
        AppHost.await(() -> !zero.findViewById(R.id.btn_reqTimeOff).isEnabled());
        // recreate runs the activity through a configuration change.
        DetailMenuActivity rotated = menu(AppConstants.INSTANCE.getRequestTimeOffMenu()).recreate().get();
        row(root(rotated), R.id.rv_allTimeOffPager, 1, 0); // the list page is made again
    }

    @Test
    public void leaveRowDetailShowsThatLeave() {
        server.find("leaves", "id", "502").addProperty("user_id", "101"); // a second leave, waiting
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestTimeOffMenu()).get();
        // Clicking the second row's detail link opens the detail inside the same activity, and its
        // status field appearing shows it has loaded.
        row(root(a), R.id.rv_allTimeOffPager, 2, 1).findViewById(R.id.tv_detailIndexCuti).performClick();
        AppHost.await(() -> a.findViewById(R.id.tv_approvalStatus) != null);
        assertEquals("Sick Leave", text(root(a), R.id.tv_requestType));
        assertEquals("05 May 2025 - 05 May 2025", text(root(a), R.id.tv_dateRequest));
        assertEquals("Waiting For Approval", text(root(a), R.id.tv_approvalStatus));
        assertEquals("Sick Leave", text(row(root(a), R.id.rv_listApprovalrequest, 3, 0), R.id.tv_reqResult));

        // Back returns to the leave list, whose first row is still the approved leave.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Approved", text(row(root(a), R.id.rv_allTimeOffPager, 2, 0), R.id.tv_statusTimeOff));
    }

    @Test
    public void requestTimeOffValidatesThenSendsAndBalanceAndListFollow() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestTimeOffMenu()).get();
        a.findViewById(R.id.btn_reqTimeOff).performClick();
        AppHost.await(() -> a.findViewById(R.id.tv_requestTimeOff) != null);
        View request = a.findViewById(R.id.tv_requestTimeOff);
        // Validation runs in a fixed order, one toast per click: leave kind, then date, then leave
        // type. Each click reports only the first missing field.
        request.performClick();
        assertEquals("Please Choose Type Cuti !", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.radiobtn_cutipenuh).performClick();
        request.performClick();
        assertEquals("Please Choose Date !", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_chooseDateTimeOff).performClick();
        pickToday(a);
        assertEquals(today(), text(root(a), R.id.tv_chooseDateTimeOff));
        request.performClick();
        assertEquals("Please Select Time Off Type", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_timeOffType).performClick();
        choose(a, 2, 1); // the session's leave types: Annual Leave, Sick Leave
        assertEquals("Sick Leave", text(root(a), R.id.tv_timeOffType));

        // Half day clears both fields and offers its own picker and type list.
        a.findViewById(R.id.radiobtn_cutisetengahhari).performClick();
        // Switching kind clears the chosen type, since the half-day list differs from the full-day
        // one.
        assertEquals("", text(root(a), R.id.tv_timeOffType));
        a.findViewById(R.id.tv_chooseDateTimeOff).performClick();
        pickToday(a);
        a.findViewById(R.id.tv_timeOffType).performClick();
        // The half-day list offers a single type, unlike the session's two.
        choose(a, 1, 0);
        assertEquals("Cuti Tahunan", text(root(a), R.id.tv_timeOffType));
        ((EditText) a.findViewById(R.id.tv_descriptionCuti)).setText("Doctor visit");
        request.performClick();
        // The form finishes only once the backend has accepted the request.
        AppHost.await(a::isFinishing);
        assertEquals("Request Cuti Success", ShadowToast.getTextOfLatestToast());

        // The last stored leave is the one just sent: waiting status, half-day type code and the
        // typed reason.
        JsonObject sent = server.list("leaves").get(server.list("leaves").size() - 1).getAsJsonObject();
        assertEquals("WA", sent.get("status").getAsString());
        assertEquals("HD", sent.get("type_code").getAsString());
        assertEquals("Doctor visit", sent.get("reason").getAsString());
        DetailMenuActivity again = menu(AppConstants.INSTANCE.getRequestTimeOffMenu()).get();
        // Half a day is taken off (10d to 9.5d), and the new request is the second row, waiting
        // for approval.
        AppHost.await(() -> text(root(again), R.id.sisatime_off).startsWith("9.5d"));
        assertEquals("Waiting For Approval", text(row(root(again), R.id.rv_allTimeOffPager, 2, 1), R.id.tv_statusTimeOff));
    }

    /** The request form, opened from the leave page. */
    private static DetailMenuActivity requestForm() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestTimeOffMenu()).get();
        a.findViewById(R.id.btn_reqTimeOff).performClick();
        // The request button appearing shows the form is ready to fill.
        AppHost.await(() -> a.findViewById(R.id.tv_requestTimeOff) != null);
        return a;
    }

    /** A full day today of the first leave type, ready to send. */
    private static void fillRequest(DetailMenuActivity a) {
        a.findViewById(R.id.radiobtn_cutipenuh).performClick();
        a.findViewById(R.id.tv_chooseDateTimeOff).performClick();
        pickToday(a);
        a.findViewById(R.id.tv_timeOffType).performClick();
        // Index 0 of the session's two leave types.
        choose(a, 2, 0);
    }

    @Test
    public void datePickersGiveThePickedDayWestOfUtc() {
        TimeZone zone = TimeZone.getDefault();
        // West of UTC, a day kept as midnight UTC reads back as the previous day. So each picker's
        // label must still equal today in local time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            DetailMenuActivity a = requestForm();
            a.findViewById(R.id.radiobtn_cutipenuh).performClick();
            a.findViewById(R.id.tv_chooseDateTimeOff).performClick();
            pickToday(a);
            assertEquals(today(), text(root(a), R.id.tv_chooseDateTimeOff));
            a.findViewById(R.id.radiobtn_cutisetengahhari).performClick();
            a.findViewById(R.id.tv_chooseDateTimeOff).performClick();
            pickToday(a);
            assertEquals(today(), text(root(a), R.id.tv_chooseDateTimeOff));

            DetailMenuActivity shift = menu(AppConstants.INSTANCE.getRequestShiftMenu()).get();
            shift.findViewById(R.id.tv_dateChangeShift).performClick();
            pickToday(shift);
            // The shift label starts with the date and may carry more text after it.
            assertTrue(text(root(shift), R.id.tv_dateChangeShift).startsWith(today()));
        } finally {
            // The default zone is JVM-wide, so it is restored in finally; otherwise later tests
            // would run in this zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void leaveRequestErrorReplyIsShown() {
        // This route throws for every request, so the form must show an alert ending with the
        // thrown message and stay open.
        server.on("POST cuti/request2", req -> {
            throw new IllegalStateException("Leave service is closed");
        });
        DetailMenuActivity a = requestForm();
        fillRequest(a);
        a.findViewById(R.id.tv_requestTimeOff).performClick();
        AppHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("Leave service is closed"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void leavingWhileTheRequestIsSentIsSafe() {
        DetailMenuActivity a = requestForm();
        fillRequest(a);
        a.findViewById(R.id.tv_requestTimeOff).performClick();
        // Cancel is clicked straight after sending, before any reply, so the form's call is
        // cancelled while still in flight.
        a.findViewById(R.id.tv_cancelTimeOff).performClick();
        // The reply comes to the form's cancelled call (the leave page logs its own under the same tag).
        AppHost.await(() -> ShadowLog.getLogsForTag("ReqFragCuti").stream().anyMatch(log -> log.msg.equals("Call Canceled..........")));
    }

    @Test
    public void approvalsSearchOpenApproveAndReject() {
        // The controller is kept so the list can be paused and resumed after the approval.
        ActivityController<DetailMenuActivity> controller = menu(AppConstants.INSTANCE.getTimeOffApprovalMenu());
        DetailMenuActivity a = controller.get();
        View root = root(a);
        rows(root, R.id.rv_timeoff_approval, 1);
        EditText search = a.findViewById(R.id.et_searchKaryawan);
        // The signed-in user's own name matches no row, while upper-case text still finds the
        // other requester, so the search ignores case.
        search.setText("budi");
        rows(root, R.id.rv_timeoff_approval, 0);
        search.setText("SARI");
        View row = row(root, R.id.rv_timeoff_approval, 1, 0);
        assertEquals("Waiting For Approval", text(row, R.id.step_status));
        row.performClick();
        // The intent the row click started is reused to build the detail activity, as the system
        // would.
        Intent open = AppHost.nextStarted(a);
        assertEquals(DetailApprovalActivity.class.getName(), open.getComponent().getClassName());

        DetailApprovalActivity detail = Robolectric.buildActivity(DetailApprovalActivity.class, open).setup().get();
        assertEquals("Sari Wulandari", text(root(detail), R.id.requester));
        assertEquals("Sick Leave", text(root(detail), R.id.tv_sickleave));
        detail.findViewById(R.id.btn_approved).performClick();
        AppHost.await(detail::isFinishing);
        JsonObject leave = server.find("leaves", "id", "502");
        // Approving stores status AL in the server record for leave 502.
        assertEquals("AL", leave.get("status").getAsString());
        // Back on the list (onResume reloads): the approved request is gone even with the search still typed.
        controller.pause().resume();
        rows(root, R.id.rv_timeoff_approval, 0);

        // Setting the record back to waiting lets the same intent open the detail again, this time
        // to reject.
        leave.addProperty("status", "WA");
        DetailApprovalActivity again = Robolectric.buildActivity(DetailApprovalActivity.class, open).setup().get();
        again.findViewById(R.id.tv_rejected_approval).performClick();
        AppHost.await(again::isFinishing);
        assertEquals("RJ", leave.get("status").getAsString());
    }

    @Test
    public void approvalInitialsOfEmptyAndTrailingSpaceNames() {
        // Each pair is a stored name and the initials expected from it: an empty name gives empty
        // initials, and a trailing space adds no second initial.
        for (String[] name : new String[][] {{"", ""}, {"Sari ", "S"}}) {
            server.find("leaves", "id", "502").addProperty("name", name[0]);
            DetailMenuActivity a = menu(AppConstants.INSTANCE.getTimeOffApprovalMenu()).get();
            View row = row(root(a), R.id.rv_timeoff_approval, 1, 0);
            assertEquals(name[1], text(row, R.id.photo_profile));
            row.performClick(); // the detail gets the same initials
            assertEquals(name[1], AppHost.nextStarted(a).getStringExtra(BundleKeys.INSTANCE.getInitialsKey()));
        }
    }

    @Test
    public void calendarShowsBalanceAndTheChosenMonthsTabs() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getCalendarMenu()).get();
        View root = root(a);
        AppHost.await(() -> text(root, R.id.tv_calendarDesxription).startsWith("10d"));
        a.findViewById(R.id.ll_chosingmonth).performClick();
        // The month argument is zero-based, so 3 selects the fourth month, as the label check
        // shows.
        pickMonth(a, 2025, 3);
        assertEquals("April 2025", text(root, R.id.tv_dateCalendar));

        Fragment calendar = a.getSupportFragmentManager().findFragmentByTag("Calendar");
        String[] expected = {"Sari Wulandari", "Budi Santoso", "Company Outing"};
        for (int page = 0; page < 3; page++) {
            // Pager adapters tag page fragments as android:switcher:<pager id>:<position>, so each
            // of the three tabs is found by index.
            View pageView = calendar.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page).getView();
            assertEquals(expected[page], text(row(pageView, R.id.rv_birthday, 1, 0), R.id.reqEventlist));
        }
    }

    @Test
    public void calendarPagesComeBackAfterRecreationAndDropRepliesAfterLeaving() {
        String month = YearMonth.now().toString();
        // The event falls on the tenth of the current month, which is the month the calendar opens
        // on.
        server.list("events").add(server.json("title", "Town Hall", "user_name", "HR", "start_date", month + "-10", "end_date", month + "-10"));
        ActivityController<DetailMenuActivity> controller = menu(AppConstants.INSTANCE.getCalendarMenu());
        controller.recreate(); // e.g. the device is rotated: the pages are restored, the Event page with its tab
        // After recreation the fragment is looked up by type, not by tag.
        Fragment calendar = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CalendarFragment).findFirst().get();
        View events = calendar.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":2").getView();
        assertEquals("Town Hall", text(row(events, R.id.rv_birthday, 1, 0), R.id.reqEventlist));

        CountDownLatch gate = new CountDownLatch(1);
        // Both routes block on the latch for up to ten seconds and then answer unauthorized, so
        // their replies can only come after the screen is destroyed.
        BackendServer.Route expired = req -> {
            gate.await(10, TimeUnit.SECONDS);
            throw new BackendServer.Unauthorized();
        };
        server.on("POST cuti/balance", expired);
        server.on("POST calendars/monthly-events", expired);
        menu(AppConstants.INSTANCE.getCalendarMenu()).pause().stop().destroy(); // the user leaves before the replies
        // Opening the gate releases both replies after destroy, and the screen must drop them.
        gate.countDown();
        // There is no view left to check, so the test just waits one second to give the late
        // replies time to be handled.
        long end = System.currentTimeMillis() + 1000;
        AppHost.await(() -> System.currentTimeMillis() > end);
    }
}
