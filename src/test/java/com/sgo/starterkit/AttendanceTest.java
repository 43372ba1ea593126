/*
 * Drives the attendance screens under Robolectric against an in-process BackendServer: live clock
 * in and out, the per-day log, the log detail with its map and location list, attendance requests,
 * and the approval list and detail. setUp starts a fresh backend for every test, logs in through
 * the login screen, grants both location permissions and sets a default GPS fix, and tearDown
 * stops the server. Tests open a menu through open, which keeps the ActivityController in a field
 * so later steps can pause, resume or recreate that same screen. hold and release work as a pair:
 * hold makes one route wait on a latch so the test can act while the reply is pending, and release
 * lets the reply go and keeps the main thread running while it arrives. Assertions read both the
 * views and the server's JSON lists, with lastLog picking the newest stored log.
 */
package com.sgo.starterkit;

import static com.sgo.starterkit.AppHost.awaitToast;
import static com.sgo.starterkit.AppHost.choose;
import static com.sgo.starterkit.AppHost.login;
import static com.sgo.starterkit.AppHost.pickToday;
import static com.sgo.starterkit.AppHost.root;
import static com.sgo.starterkit.AppHost.rows;
import static com.sgo.starterkit.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.AppConstants;
import backend.BackendServer;

import com.example.sgostarterkit.Activity.DetailApprovalAttendanceActivity;
import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    /**
     * Fresh for each test. Its named lists (attendance_logs, attendance_locations,
     * attendance_requests, users) are what the app's calls read and write, so tests seed them
     * before opening a screen and inspect them afterwards.
     */
    private BackendServer server;
    /**
     * Set by open. Tests that pause, resume or recreate the current menu screen use it, and each
     * later open replaces it, so it always refers to the newest screen.
     */
    private ActivityController<DetailMenuActivity> controller;

    @Before
    public void setUp() throws Exception {
        // The backend must run before the login call so that the login reaches it. The intent the
        // login screen starts is read here, so the session exists before any test opens a screen.
        server = AppHost.startBackend();
        AppHost.nextStarted(login("budi@example.com", "Budi#2024"));
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted up front. The refused-permission test denies them again on its
        // own.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This default fix is the latitude the clock-in test expects back as checked_latitude,
        // "-6.2001".
        device(-6.2001, 106.8166);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Replaces the GPS provider's last known location on the shadow LocationManager, and a later
     * call overwrites an earlier one. Tests move the device to -6.3, 106.9 to check that a changed
     * position reaches the server. Tests that need no fix set null directly instead.
     */
    private static void device(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
    }

    /** DetailMenuActivity with the menu constant, as the app starts it. */
    private DetailMenuActivity open(String menu) {
        // The controller is kept so that a test can later drive this screen's lifecycle.
        controller = AppHost.menu(menu);
        return controller.get();
    }

    /** Live attendance with one log of today, whose row opens its detail. */
    private DetailMenuActivity openLogDetail() {
        // Seeds a Clock In log (CI) for today with id 901 before the screen opens, so the log list
        // loads with exactly one row.
        server.list("attendance_logs").add(server.json("id", 901, "user_id", "101", "checked_type", "CI",
                "checked_time", LocalDate.now() + " 08:05:30", "checked_latitude", "-6.2001", "checked_longitude", "106.8166",
                "checked_notes", "", "projects", new JsonArray()));
        DetailMenuActivity a = open(AppConstants.INSTANCE.getLiveAttendanceMenu());
        // rows is asked for one row, and that row is tapped. The wait ends once tv_chkdType
        // exists, which means the detail layout is showing.
        rows(root(a), R.id.rv_attendanceLog, 1).getChildAt(0).performClick();
        AppHost.await(() -> a.findViewById(R.id.tv_chkdType) != null);
        return a;
    }

    /** Holds the server's replies on route until the returned gate is passed to release; then reply answers. */
    private CountDownLatch hold(String route, BackendServer.Route reply) {
        CountDownLatch gate = new CountDownLatch(1);
        server.on(route, req -> {
            // This runs on the server's request thread, so only this reply waits. The await result
            // is ignored: after 10 seconds without a release the reply goes out anyway, so a
            // missing release slows a test down but does not hang it.
            gate.await(10, TimeUnit.SECONDS);
            // The reply is built only after the gate opens. A route that throws therefore fails
            // only at release time.
            return reply.handle(req);
        });
        return gate;
    }

    /** Lets the held replies go and runs the main thread for a second while they arrive. */
    private static void release(CountDownLatch gate) {
        gate.countDown();
        // The condition turns true only after 1000 ms, so await keeps running for the whole second
        // instead of stopping at its first pass.
        long end = System.currentTimeMillis() + 1000;
        AppHost.await(() -> System.currentTimeMillis() > end);
    }

    private JsonObject lastLog() {
        JsonArray logs = server.list("attendance_logs");
        // The newest log is the last one appended. On an empty list get(-1) throws, so callers use
        // this only after a log has been sent.
        return logs.get(logs.size() - 1).getAsJsonObject();
    }

    @Test
    public void liveAttendanceClocksInAndOut() {
        DetailMenuActivity a = open(AppConstants.INSTANCE.getLiveAttendanceMenu());
        // The header must match today's date formatted in the default locale with the pattern EEE,
        // dd MMM yyyy.
        assertEquals(new SimpleDateFormat("EEE, dd MMM yyyy").format(new Date()), text(root(a), R.id.tv_tanggal));
        // Called with an expected count of zero: there are no logs before the first clock in.
        rows(root(a), R.id.rv_attendanceLog, 0);

        a.findViewById(R.id.btn_clockin).performClick();
        // Clock In opens a form. Its title and the note typed below travel with the log.
        AppHost.await(() -> a.findViewById(R.id.tv_clockInOut) != null);
        assertEquals("Clock In", text(root(a), R.id.tv_clockInOut));
        ((EditText) a.findViewById(R.id.et_noteClockInOut)).setText("Standup");
        a.findViewById(R.id.button_clckInOut).performClick();
        // After sending there is one row, and the server's newest log holds the setUp fix and the
        // note.
        RecyclerView list = rows(root(a), R.id.rv_attendanceLog, 1);
        assertEquals("Clock In", text(list.getChildAt(0), R.id.tv_typeAttendance));
        assertEquals("-6.2001", lastLog().get("checked_latitude").getAsString());
        assertEquals("Standup", lastLog().get("checked_notes").getAsString());

        a.findViewById(R.id.btn_clockout).performClick();
        // Clock Out lists two projects. Moving the first bar to 100 gives that project the whole
        // share.
        RecyclerView projects = rows(root(a), R.id.rv_project_list, 2);
        ((SeekBar) projects.getChildAt(0).findViewById(R.id.project_progress)).setProgress(100);
        a.findViewById(R.id.button_clckInOut).performClick();
        list = rows(root(a), R.id.rv_attendanceLog, 2);
        assertEquals("Clock Out", text(list.getChildAt(1), R.id.tv_typeAttendance));
        JsonObject project = lastLog().getAsJsonArray("projects").get(0).getAsJsonObject();
        assertEquals("HR Portal", project.get("project_name").getAsString());
        // Progress is stored as a string with two decimals, so a bar at 100 becomes "100.00".
        assertEquals("100.00", project.get("progress_percentage").getAsString());
    }

    @Test
    public void projectBarReusedForAnotherAssignmentShowsItAndKeepsTheShares() {
        DetailMenuActivity a = open(AppConstants.INSTANCE.getLiveAttendanceMenu());
        rows(root(a), R.id.rv_attendanceLog, 0);
        a.findViewById(R.id.btn_clockout).performClick();
        RecyclerView projects = rows(root(a), R.id.rv_project_list, 2);
        RecyclerView.ViewHolder holder = projects.findViewHolderForAdapterPosition(0);
        SeekBar bar = holder.itemView.findViewById(R.id.project_progress);
        // Project 0 gets 60 of the shared 100.
        bar.setProgress(60);
        projects.getAdapter().bindViewHolder(holder, 1); // scrolled: this row view now shows the second project
        // Once the row view is bound to project 1, it shows that project's own 0 rather than the
        // 60 left on the bar.
        assertEquals(0, bar.getProgress());
        assertEquals("0", text(holder.itemView, R.id.tv_project_progress));
        bar.setProgress(100); // the first project keeps its 60
        // The two projects share at most 100. Project 0 keeps 60, so asking for 100 on project 1
        // is capped at 100 − 60 = 40.
        assertEquals(40, bar.getProgress());
    }

    @Test
    public void clockWithoutLocationSendsNothingAndAsksAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // No last known location, so the app has no fix to send.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        DetailMenuActivity a = open(AppConstants.INSTANCE.getLiveAttendanceMenu());
        a.findViewById(R.id.btn_clockin).performClick();
        AppHost.await(() -> a.findViewById(R.id.button_clckInOut) != null);
        // The log count before the tap, used to prove the tap sends nothing.
        int logs = server.list("attendance_logs").size();
        a.findViewById(R.id.button_clckInOut).performClick();
        // A single pass of await lets pending main-thread work run before the toast is read.
        AppHost.await(() -> true);
        assertEquals("unable to get current location", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so no log was stored without a position.
        assertEquals(logs, server.list("attendance_logs").size());

        device(-6.3, 106.9); // the device gets a fix: the next tap asks for it, the one after sends
        a.findViewById(R.id.button_clckInOut).performClick();
        AppHost.await(() -> true);
        a.findViewById(R.id.button_clckInOut).performClick();
        rows(root(a), R.id.rv_attendanceLog, 1);
        // The log sent after the fix arrived carries the new latitude, not the setUp one.
        assertEquals("-6.3", lastLog().get("checked_latitude").getAsString());
    }

    @Test
    public void logEntryShowsDetailMapLocationsAndUpdatesLocation() {
        String today = LocalDate.now().toString();
        server.list("attendance_logs").add(server.json("id", 901, "user_id", "101", "checked_type", "CI",
                "checked_time", today + " 08:05:30", "checked_latitude", "-6.2001", "checked_longitude", "106.8166",
                "checked_notes", "Client visit", "projects", new JsonArray()));
        // One location row tied to log 901 through checked_id "901", which the location list
        // dialog should show.
        server.list("attendance_locations").add(server.json("id", "902", "checked_id", "901",
                "checked_latitude", "-6.2001", "checked_longitude", "106.8166", "created_at", today + " 08:05:30"));
        // The device is moved away from the stored -6.2001, so the later update-location call is
        // seen changing the log.
        device(-6.3, 106.9);
        DetailMenuActivity a = open(AppConstants.INSTANCE.getLiveAttendanceMenu());
        rows(root(a), R.id.rv_attendanceLog, 1);

        a.findViewById(R.id.tv_viewLog).performClick();
        // The day list has one row for each day of the month so far. On the 9th, for example, that
        // is 9 rows, and today sits at position 8.
        RecyclerView days = rows(root(a), R.id.rv_detailAttendance, LocalDate.now().getDayOfMonth());
        days.scrollToPosition(LocalDate.now().getDayOfMonth() - 1);
        // A tall manual layout makes the scrolled-to row get a holder. Without it,
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        days.layout(0, 0, 1080, 20000);
        View day = days.findViewHolderForAdapterPosition(LocalDate.now().getDayOfMonth() - 1).itemView;
        assertEquals("08:05", text(day, R.id.tv_CITime));
        // Tapping the day expands its entries. The inner list gets no layout pass on its own, so
        // it is measured and laid out by hand before its first child is tapped.
        day.performClick();
        RecyclerView entries = day.findViewById(R.id.rv_listChild);
        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 2000);
        assertEquals(1, entries.getAdapter().getItemCount());
        entries.getChildAt(0).performClick();

        AppHost.await(() -> a.findViewById(R.id.tv_chkdType) != null);
        View detail = root(a);
        assertEquals("Clock In", text(detail, R.id.tv_chkdType));
        assertEquals("08:05", text(detail, R.id.tv_chkdTime));
        assertEquals("Client visit", text(detail, R.id.tv_chkdNotes));
        // The coordinates are shown joined by a comma, exactly as they were stored.
        assertEquals("-6.2001, 106.8166", text(detail, R.id.tv_chkdCoordinate));
        // The map container's first child is read as text. It shows the same point at five
        // decimals with zoom 18.
        AppHost.await(() -> ((TextView) ((android.view.ViewGroup) a.findViewById(R.id.mapLogDetail)).getChildAt(0)).getText().toString().equals("Map -6.20010, 106.81660 (zoom 18)"));

        a.findViewById(R.id.tv_showLocation).performClick();
        View dialog = AppHost.dialog(a, "ListLocationDialogFragment");
        // The location dialog lists the seeded row. Tapping empty_space closes it, and the wait
        // ends when its fragment tag is gone.
        assertEquals("-6.2001, 106.8166", text(rows(dialog, R.id.recycler_view, 1).getChildAt(0), R.id.tv_coordinate));
        dialog.findViewById(R.id.empty_space).performClick();
        AppHost.await(() -> a.getSupportFragmentManager().findFragmentByTag("ListLocationDialogFragment") == null);

        a.findViewById(R.id.btn_update_location).performClick();
        // Update location rewrites log 901 with the device latitude "-6.3" and appends a location
        // row linked to 901.
        AppHost.await(() -> "-6.3".equals(server.find("attendance_logs", "id", "901").get("checked_latitude").getAsString()));
        JsonArray locs = server.list("attendance_locations");
        assertEquals("901", locs.get(locs.size() - 1).getAsJsonObject().get("checked_id").getAsString());
    }

    @Test
    public void attendanceGroupsByDayAndOpensRequest() {
        String today = LocalDate.now().toString();
        // Only today gets a clock-out time, 17:10, so every earlier row must show "-".
        server.list("attendance_logs").add(server.json("id", 903, "user_id", "101", "checked_type", "CO",
                "checked_time", today + " 17:10:00", "checked_latitude", "-6.2", "checked_longitude", "106.8",
                "checked_notes", "", "projects", new JsonArray()));
        DetailMenuActivity a = open(AppConstants.INSTANCE.getAttendanceMenu());
        int n = LocalDate.now().getDayOfMonth();
        RecyclerView days = rows(root(a), R.id.rv_detailAttendanceApproval, n);
        for (int i = 0; i < n; i++) {
            days.scrollToPosition(i);
            days.layout(0, 0, 1080, 20000);
            View row = days.findViewHolderForAdapterPosition(i).itemView;
            LocalDate d = LocalDate.now().withDayOfMonth(i + 1);
            // DayOfWeek values 6 and 7 are Saturday and Sunday.
            boolean weekend = d.getDayOfWeek().getValue() >= 6;
            // Weekend dates are drawn red and weekdays black. The date string is the failure
            // message, so a failing day names itself.
            assertEquals(d.toString(), weekend ? a.getColor(R.color.colorRed) : a.getColor(R.color.colorBlack),
                    ((TextView) row.findViewById(R.id.tv_date)).getCurrentTextColor());
            // Only the last row, today at position n − 1, has the seeded clock-out time.
            assertEquals(i == n - 1 ? "17:10" : "-", text(row, R.id.tv_COTime));
        }
        a.findViewById(R.id.tv_reqAttendance).performClick();
        // The request link on this screen opens the request form, which is recognised by its type
        // field.
        AppHost.await(() -> a.findViewById(R.id.tv_type_attendance) != null);
    }

    @Test
    public void expandedDayShowsExpandedInAnotherRowView() {
        DetailMenuActivity a = open(AppConstants.INSTANCE.getAttendanceMenu());
        RecyclerView days = rows(root(a), R.id.rv_detailAttendanceApproval, LocalDate.now().getDayOfMonth());
        // Expands day 0 by tapping its row.
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row view that showed a collapsed day, bound to the expanded one as scrolling does.
        RecyclerView.ViewHolder other = days.getAdapter().createViewHolder(days, 0);
        days.getAdapter().bindViewHolder(other, 0);
        // A fresh holder bound to position 0 also shows ll_attendance11. The expanded state is
        // therefore kept per position, not per row view.
        assertEquals(View.VISIBLE, other.itemView.findViewById(R.id.ll_attendance11).getVisibility());
    }

    @Test
    public void requestAttendanceValidatesAndSends() {
        DetailMenuActivity a = open(AppConstants.INSTANCE.getRequestAttendanceMenu());
        a.findViewById(R.id.tv_reqAttendance).performClick();
        // With nothing filled in, the first complaint is about the date.
        assertEquals("Please Choose Date!", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tv_type_attendance).performClick();
        // Picks the entry that the test reads back as Clock In.
        choose(a, 3, 1);
        assertEquals("Clock In", text(root(a), R.id.tv_type_attendance));
        a.findViewById(R.id.tv_chooseDateAttendance).performClick();
        pickToday(a);
        a.findViewById(R.id.tv_reqAttendance).performClick();
        // With type and date set, the missing clock-in time is the next thing refused.
        assertEquals("Please Choose ClockIn!", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.tv_chkClockIn).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked 8:15 is shown with zero padding as "08:15".
        assertEquals("08:15", text(root(a), R.id.tv_chkClockIn));
        ((EditText) a.findViewById(R.id.tv_delegateTimeOff)).setText("Forgot my phone");
        a.findViewById(R.id.tv_reqAttendance).performClick();
        awaitToast("Request attendance sent");
        JsonArray requests = server.list("attendance_requests");
        JsonObject sent = requests.get(requests.size() - 1).getAsJsonObject();
        assertEquals("CI", sent.get("attendance_type").getAsString());
        // The request joins today's date with the picked time and adds :00 seconds.
        assertEquals(LocalDate.now() + " 08:15:00", sent.get("checkedin_time").getAsString());
        assertEquals("Forgot my phone", sent.get("notes").getAsString());
    }

    @Test
    public void approvalsSearchApproveAndReject() {
        DetailMenuActivity a = open(AppConstants.INSTANCE.getAttendanceApprovalMenu());
        // Two pending requests are shown.
        RecyclerView list = rows(root(a), R.id.rv_attendance_approval, 2);
        View row = list.getChildAt(0);
        assertEquals("Sari Wulandari", text(row, R.id.tv_nama_approval_attendance));
        // The badge shows the first letters of the two words of the user name.
        assertEquals("SW", text(row, R.id.photo_profile));
        assertEquals("Request Clock In", text(row, R.id.tv_attendance_request));
        assertEquals("09 May 2024", text(row, R.id.tv_date_approval));
        assertEquals("Waiting For Approval", text(row, R.id.step_status));

        EditText search = a.findViewById(R.id.et_searchKaryawanattenance);
        search.setText("budi");
        // A query that matches nobody empties the list. The upper-case query below still brings
        // back both rows, so the filter ignores case.
        rows(root(a), R.id.rv_attendance_approval, 0);
        search.setText("SARI");
        list = rows(root(a), R.id.rv_attendance_approval, 2);
        list.getChildAt(0).performClick();
        Intent intent = AppHost.nextStarted(a);
        assertEquals(DetailApprovalAttendanceActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not start the next activity by itself, so the detail is built from the
        // captured intent.
        DetailApprovalAttendanceActivity detail = Robolectric.buildActivity(DetailApprovalAttendanceActivity.class, intent).setup().get();
        AppHost.await(() -> "Send a request for check in at 08:30".equals(text(root(detail), R.id.req_attendance_detail)));
        assertEquals("09 May 2024", text(root(detail), R.id.tvon_date));
        detail.findViewById(R.id.btn_approvedInbox).performClick();
        AppHost.await(detail::isFinishing);
        // Approving stores status AL on request 702, the first row.
        assertEquals("AL", server.find("attendance_requests", "id", "702").get("status").getAsString());

        controller.pause().resume();
        // Resuming reloads the list, leaving only the request that is still pending.
        list = rows(root(a), R.id.rv_attendance_approval, 1);
        list.getChildAt(0).performClick();
        DetailApprovalAttendanceActivity other = Robolectric.buildActivity(DetailApprovalAttendanceActivity.class, AppHost.nextStarted(a)).setup().get();
        AppHost.await(() -> text(root(other), R.id.req_attendance_detail).endsWith("and check out at 17:00"));
        other.findViewById(R.id.tv_rejected_attenance).performClick();
        AppHost.await(other::isFinishing);
        // Rejecting stores status RJ on request 701.
        assertEquals("RJ", server.find("attendance_requests", "id", "701").get("status").getAsString());
    }

    /** The detail of row i of the approval list a shows, opened as the list opens it. */
    private static DetailApprovalAttendanceActivity detail(DetailMenuActivity a, int i) {
        // rows insists on two rows first, so this helper suits only the two-request approval list.
        rows(root(a), R.id.rv_attendance_approval, 2).getChildAt(i).performClick();
        return Robolectric.buildActivity(DetailApprovalAttendanceActivity.class, AppHost.nextStarted(a)).setup().get();
    }

    @Test
    public void approvalDetailOfADecidedRequestHasNoButtonsAndAFailedLoadSaysSo() {
        DetailMenuActivity a = open(AppConstants.INSTANCE.getAttendanceApprovalMenu());
        rows(root(a), R.id.rv_attendance_approval, 2);
        server.find("attendance_requests", "id", "702").addProperty("status", "AL"); // another approver was first
        DetailApprovalAttendanceActivity done = detail(a, 0);
        AppHost.await(() -> !text(root(done), R.id.req_attendance_detail).isEmpty());
        // For a request already decided on the server, the detail hides both the approve and
        // reject controls.
        assertEquals(View.GONE, done.findViewById(R.id.btn_approvedInbox).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_rejected_attenance).getVisibility());

        // With the server stopped, the next detail load fails. The failure toast shows, and the
        // spinner is hidden rather than left running.
        server.stop();
        DetailApprovalAttendanceActivity failed = detail(a, 1);
        awaitToast("On Failure");
        assertEquals(View.GONE, failed.findViewById(R.id.loadingProgress).getVisibility());
    }

    @Test
    public void approveOrRejectOfflineOrUnreachableGivesTheButtonsBack() {
        DetailApprovalAttendanceActivity detail = detail(open(AppConstants.INSTANCE.getAttendanceApprovalMenu()), 0);
        AppHost.await(() -> !text(root(detail), R.id.req_attendance_detail).isEmpty());
        View approve = detail.findViewById(R.id.btn_approvedInbox);
        View reject = detail.findViewById(R.id.tv_rejected_attenance);
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        // A null active network stands for being offline.
        network.setActiveNetworkInfo(null);
        // Offline, each button only shows the toast, and both stay visible.
        for (View button : new View[]{approve, reject}) {
            button.performClick();
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, approve.getVisibility());
            assertEquals(View.VISIBLE, reject.getVisibility());
        }
        network.setActiveNetworkInfo(online);
        // Back online but with the server down, so each click fails at the request itself.
        server.stop();
        for (View button : new View[]{approve, reject}) {
            button.performClick();
            // The wait ends when the approve button comes back after the failed call.
            AppHost.await(() -> approve.getVisibility() == View.VISIBLE);
            assertEquals("On Failure", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, reject.getVisibility());
            // The toast record is cleared so that the next pass reads its own toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void menuScreenRecreatedShowsItsPageOnce() {
        open(AppConstants.INSTANCE.getAttendanceApprovalMenu());
        DetailMenuActivity a = controller.recreate().get();
        AppHost.await(() -> true);
        // After recreation exactly one fragment exists, so the page is not added a second time.
        assertEquals(1, a.getSupportFragmentManager().getFragments().size());
        rows(root(a), R.id.rv_attendance_approval, 2);
    }

    @Test
    public void approvalInitialsOfOneWordAndTrailingSpaceNames() {
        for (String name : new String[] {"Sari", "Sari "}) {
            // The stored user name is changed before the screen opens, so the list loads it. Each
            // pass opens a new screen and replaces the controller.
            server.find("users", "user_id", "102").addProperty("user_name", name);
            DetailMenuActivity a = open(AppConstants.INSTANCE.getAttendanceApprovalMenu());
            RecyclerView list = rows(root(a), R.id.rv_attendance_approval, 2);
            // A one-word name and a name with a trailing space both give the single initial "S".
            assertEquals("S", text(list.getChildAt(0), R.id.photo_profile));
            DetailApprovalAttendanceActivity detail = detail(a, 0); // the detail shows the same initials
            AppHost.await(() -> "S".equals(text(root(detail), R.id.photo_profile)));
        }
    }

    @Test
    public void refusedLocationPermissionIsNotAskedOnEveryResumeNorMetWithTheGpsAlert() {
        // Both location permissions are refused for this test.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DetailMenuActivity form = open(AppConstants.INSTANCE.getRequestAttendanceMenu());
        Object asked = shadowOf(form).getLastRequestedPermission();
        assertNotNull(asked);
        controller.pause().resume(); // the permission dialog closes: the user refused
        // The same object as before: resuming did not ask for the permission again.
        assertSame(asked, shadowOf(form).getLastRequestedPermission());

        DetailMenuActivity detail = openLogDetail();
        asked = shadowOf(detail).getLastRequestedPermission();
        assertNotNull(asked);
        controller.pause().resume();
        assertSame(asked, shadowOf(detail).getLastRequestedPermission());
        // No dialog was shown, so the GPS alert never appeared.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logDetailWithoutFixOrLocationListAndLeftWhileUpdating() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        DetailMenuActivity a = openLogDetail();
        a.findViewById(R.id.btn_update_location).performClick();
        // With no fix, update location only shows the toast.
        assertEquals("unable to get current location", ShadowToast.getTextOfLatestToast());

        CountDownLatch gate = hold("POST attendances/get-list-location", req -> null); // a successful reply with no body
        a.findViewById(R.id.tv_showLocation).performClick();
        AppHost.dialog(a, "ListLocationDialogFragment").findViewById(R.id.empty_space).performClick(); // closed before the reply
        AppHost.await(() -> a.getSupportFragmentManager().findFragmentByTag("ListLocationDialogFragment") == null);
        // The empty reply arrives after its dialog is gone. The frame layout must still be
        // visible, and opening the dialog again must still work.
        release(gate);
        assertEquals(View.VISIBLE, a.findViewById(R.id.my_frameLayout).getVisibility());
        a.findViewById(R.id.tv_showLocation).performClick();
        View dialog = AppHost.dialog(a, "ListLocationDialogFragment");
        AppHost.await(() -> a.findViewById(R.id.my_frameLayout).getVisibility() == View.VISIBLE);
        dialog.findViewById(R.id.empty_space).performClick();

        device(-6.3, 106.9); // the next tap asks for the fix, the one after sends; the user leaves before the reply
        a.findViewById(R.id.btn_update_location).performClick();
        AppHost.await(() -> true);
        // The update-location reply is held, so the back press below happens first.
        gate = hold("POST attendances/update-location", req -> server.json("err_code", "0000", "message", "Location updated"));
        a.findViewById(R.id.btn_update_location).performClick();
        a.getOnBackPressedDispatcher().onBackPressed();
        // The detail layout is gone once the back press has been handled.
        AppHost.await(() -> a.findViewById(R.id.tv_chkdType) == null);
        release(gate);
        // After the late reply the screen is still the log list, with its one row.
        assertEquals(View.VISIBLE, a.findViewById(R.id.my_frameLayout).getVisibility());
        rows(root(a), R.id.rv_attendanceLog, 1);
    }

    @Test
    public void repliesAfterTheUserLeftAreDropped() {
        // Throwing Unauthorized makes the server refuse the pending-requests call.
        BackendServer.Route expired = req -> {
            throw new BackendServer.Unauthorized();
        };
        CountDownLatch gate = hold("POST attendances/pending-request-attendances", expired);
        open(AppConstants.INSTANCE.getAttendanceApprovalMenu());
        // The screen is destroyed before the held reply is let go.
        controller.pause().stop().destroy();
        release(gate);

        // A new screen still opens and works after the dropped reply.
        DetailMenuActivity a = open(AppConstants.INSTANCE.getAttendanceMenu());
        a.findViewById(R.id.tv_reqAttendance).performClick();
        AppHost.await(() -> a.findViewById(R.id.tv_type_attendance) != null);
        a.findViewById(R.id.tv_type_attendance).performClick();
        choose(a, 3, 1); // Clock In
        a.findViewById(R.id.tv_chooseDateAttendance).performClick();
        pickToday(a);
        a.findViewById(R.id.tv_chkClockIn).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The request reply is held until after the user has left the form.
        gate = hold("POST attendances/request-attendance", req -> server.json("err_code", "0000", "message", "Request attendance sent"));
        a.findViewById(R.id.tv_reqAttendance).performClick();
        a.getOnBackPressedDispatcher().onBackPressed(); // back to Attendance before the reply
        AppHost.await(() -> a.findViewById(R.id.tv_type_attendance) == null);
        release(gate);
        // The late success reply leaves the Attendance screen showing.
        assertEquals(View.VISIBLE, a.findViewById(R.id.my_frameLayout).getVisibility());
    }
}
