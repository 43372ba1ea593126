/*
 * Covers request forms, record lists with approve, reject and cancel, reimbursement and payslip
 * lists, and the shift request, each opened as a DetailMenuActivity page through AppHost.menu.
 * Every test starts a fresh backend and signs in the same account in setUp, so screens read that
 * session and the backend's lists, which tests edit or make fail by registering a throwing handler
 * with server.on. Form tests fill fields, pick values through choose, pickToday and pickMonth,
 * submit, and check the toast and the stored record. Some tests redirect the API URL to a local
 * gateway or hold a route with latches to check non-JSON or late replies.
 */
package com.sgo.starterkit;

import static com.sgo.starterkit.AppHost.awaitToast;
import static com.sgo.starterkit.AppHost.choose;
import static com.sgo.starterkit.AppHost.login;
import static com.sgo.starterkit.AppHost.menu;
import static com.sgo.starterkit.AppHost.pickMonth;
import static com.sgo.starterkit.AppHost.pickToday;
import static com.sgo.starterkit.AppHost.root;
import static com.sgo.starterkit.AppHost.row;
import static com.sgo.starterkit.AppHost.text;
import static com.sgo.starterkit.AppHost.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.payslip.HistoryFragment;
import app.session.AppConstants;
import app.session.BundleKeys;
import app.session.SessionPrefs;

import backend.BackendServer;

import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.example.sgostarterkit.Activity.FilterReimburseActivity;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Asset, transport and reimbursement requests, records, payslips and shift request. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startBackend();
        // Signing in here stores the session every screen in this class reads; the intent the
        // login screen starts is taken and not used.
        AppHost.nextStarted(login("budi@example.com", "Budi#2024"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The always-true await after each tap gives AppHost one pass before the next step.
        AppHost.await(() -> true);
    }

    /** Waits until the view is hidden (an empty list hides its RecyclerView). */
    private static void awaitGone(Activity a, int id) {
        // The null check covers pages whose views are not yet inflated when waiting starts.
        AppHost.await(() -> a.findViewById(id) != null && a.findViewById(id).getVisibility() == View.GONE);
    }

    @Test
    public void assetRequestValidatesThenIsStored() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestAssetMenu()).get();
        // An empty form stops at the first missing field, the category; once it is picked, the
        // next message is about the brand.
        click(a, R.id.btn_Reqrembes);
        assertEquals("Please Choose Category Asset !", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_chooseCategoryAsset);
        // choose(a, 7, 0) picks entry 0 of a seven-entry list, which the backend later stores as
        // the title Laptop.
        choose(a, 7, 0);
        click(a, R.id.btn_Reqrembes);
        assertEquals("Please Input Brand Asset !", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_brandAsset, "Lenovo");
        type(a, R.id.et_typeAsset, "X1");
        type(a, R.id.et_reasonAsset, "New hire");
        click(a, R.id.btn_Reqrembes);
        awaitToast("Request Asset Success");
        // The stored asset's code joins brand and type with a space, as the find key shows, and
        // its user_id is 101.
        JsonObject item = server.find("assets", "code", "Lenovo X1");
        assertEquals("Laptop", item.get("title").getAsString());
        assertEquals("101", item.get("user_id").getAsString());
        // A successful request closes the form.
        assertTrue(a.isFinishing());
    }

    @Test
    public void transportRequestIsStored() {
        DetailMenuActivity a = transportForm();
        click(a, R.id.btn_Reqrembes);
        awaitToast("Request Transport Success");
        JsonObject item = server.find("transports", "location", "Surabaya");
        assertEquals("Mobil", item.get("description").getAsString());
        // The stored date is today's, in the format AppHost.today() produces.
        assertEquals(today(), item.get("date").getAsString());
    }

    /** The transport request screen with a car to Surabaya today filled in. */
    private static DetailMenuActivity transportForm() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestTransportMenu()).get();
        click(a, R.id.tv_chooseCategoryJasa);
        choose(a, 4, 0);
        click(a, R.id.tv_dateJasa);
        pickToday(a);
        type(a, R.id.et_destination, "Surabaya");
        type(a, R.id.et_reasonJasa, "Site survey");
        return a;
    }

    /** Taps submit and waits for the reply to hide the loading overlay: the form stays open. */
    private static void submitAndAwaitReply(DetailMenuActivity a) {
        click(a, R.id.btn_Reqrembes);
        AppHost.await(() -> a.findViewById(R.id.my_frameLayout).getVisibility() == View.VISIBLE);
        // Unlike a success, which finishes the form, an error reply leaves it open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void assetAndTransportErrorStatusKeepsTheFormOpen() {
        // Throwing handlers make the backend answer both submit routes with an error.
        server.on("POST asset", req -> { throw new IllegalStateException("database down"); });
        server.on("POST transport", req -> { throw new IllegalStateException("database down"); });
        DetailMenuActivity asset = menu(AppConstants.INSTANCE.getRequestAssetMenu()).get();
        click(asset, R.id.tv_chooseCategoryAsset);
        choose(asset, 7, 0);
        type(asset, R.id.et_brandAsset, "Lenovo");
        type(asset, R.id.et_typeAsset, "X1");
        type(asset, R.id.et_reasonAsset, "New hire");
        submitAndAwaitReply(asset);
        // transportForm opens a second screen, so the same check runs for the transport route.
        submitAndAwaitReply(transportForm());
    }

    /** Opens the reimbursement filter, picks Pending and hands the result back as the system does. */
    private static void filterPending(DetailMenuActivity a) {
        click(a, R.id.btn_filterRembes);
        // The filter screen is started for a result; receiveResult hands its own result code and
        // intent back to the list screen.
        Intent filter = shadowOf(a).getNextStartedActivityForResult().intent;
        FilterReimburseActivity f = Robolectric.buildActivity(FilterReimburseActivity.class, filter).setup().get();
        f.findViewById(R.id.tv_filter_pending_rembes).performClick();
        shadowOf(a).receiveResult(filter, shadowOf(f).getResultCode(), shadowOf(f).getResultIntent());
        assertEquals("Filter - Pending", text(root(a), R.id.btn_filterRembes));
    }

    @Test
    public void reimbursementsByMonthFilterAndDetail() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestReimbursementMenu()).get();
        // The current month's list is empty, so the list view is hidden before another month is
        // picked.
        awaitGone(a, R.id.rv_rembes);
        click(a, R.id.tv_monthRembes);
        // pickMonth takes a zero-based month, so 3 shows as April; that month has two items, and
        // the Pending filter later leaves the one submitted.
        pickMonth(a, 2024, 3);
        assertEquals("April 2024", text(root(a), R.id.tv_monthRembes));
        assertEquals("Approved", text(row(root(a), R.id.rv_rembes, 2, 0), R.id.reimbursement_status_rembes));

        filterPending(a);
        View pending = row(root(a), R.id.rv_rembes, 1, 0);
        assertEquals("Submitted", text(pending, R.id.reimbursement_status_rembes));

        // The row's detail button opens a page inside the same activity, so the test waits for its
        // status view to appear in the view tree.
        pending.findViewById(R.id.rembesrequestdetail).performClick();
        AppHost.await(() -> root(a).findViewById(R.id.tv_approvalStatus) != null);
        assertEquals("Submitted", text(root(a), R.id.tv_approvalStatus));
        assertEquals("Project", text(root(a), R.id.tv_requestType));
    }

    @Test
    public void reimbursementFormSubmitsPhotosAndListsTheNewItem() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestReimbursementMenu()).get();
        awaitGone(a, R.id.rv_rembes);
        click(a, R.id.btn_Reqrembes);
        AppHost.await(() -> root(a).findViewById(R.id.btn_ajukan) != null);
        click(a, R.id.btn_ajukan);
        assertEquals("Please Choose Date !", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_dateRembes);
        pickToday(a);
        type(a, R.id.tv_descriptionRembes, "Parking at client");
        click(a, R.id.tv_reimbursement_name);
        choose(a, 4, 0);
        click(a, R.id.btn_ajukan);
        assertEquals("Please Input Photo !", ShadowToast.getTextOfLatestToast());
        // Two photos are added through the camera intent; each result carries an 8x8 bitmap in the
        // data extra, as a thumbnail capture returns it.
        for (int i = 0; i < 2; i++) {
            click(a, R.id.iv_addFileRembes2);
            Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            Intent data = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            shadowOf(a).receiveResult(camera, Activity.RESULT_OK, data);
        }
        // each photo shows in its row (BitmapAdapter through the ImageLoader copy), scaled to the 24dp view
        ImageView photo = row(root(a), R.id.rrAjukan, 2, 0).findViewById(R.id.image_ajukanadapter);
        AppHost.await(() -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 24);
        click(a, R.id.btn_ajukan);
        awaitToast("Request Submit Reimburse Success");
        JsonObject item = server.find("reimbursements", "description", "Parking at client");
        // The backend stores the photo count and the reimbursement type, 1 for entry 0 picked
        // above.
        assertEquals(2, item.get("photos").getAsInt());
        assertEquals("1", item.get("type").getAsString());
        // After success the list shows the new item as Submitted, so the form has returned to the
        // list.
        assertEquals("Submitted", text(row(root(a), R.id.rv_rembes, 1, 0), R.id.reimbursement_status_rembes));
    }

    @Test
    public void reimbursementListComesBackAfterAFailedLoadAndFilters() {
        // The list route always fails, so neither the month pick nor the Pending filter can fill
        // the list; the test checks the screen stays usable and ends with zero rows.
        server.on("POST reimburses/index", req -> {
            throw new IllegalStateException("Reimbursement list unavailable");
        });
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestReimbursementMenu()).get();
        click(a, R.id.tv_monthRembes);
        pickMonth(a, 2024, 3);
        AppHost.await(() -> a.findViewById(R.id.my_frameLayout).getVisibility() == View.VISIBLE);
        filterPending(a);
        AppHost.rows(root(a), R.id.rv_rembes, 0);
    }

    @Test
    public void reimbursementListIsMadeAgainWithItsScreen() {
        ActivityController<DetailMenuActivity> c = menu(AppConstants.INSTANCE.getRequestReimbursementMenu());
        awaitGone(c.get(), R.id.rv_rembes);
        // recreate() rebuilds the activity; the page is reached as the first child fragment of the
        // first top-level fragment.
        DetailMenuActivity a = c.recreate().get();
        // The page the system made again is still the request tab: it shows and loads this month.
        Fragment page = a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        AppHost.await(() -> page.getView() != null);
        // The month label must show the current month again, formatted with the same MMMM yyyy
        // pattern.
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(new Date()), text(page.getView(), R.id.tv_monthRembes));
    }

    @Test
    public void reimbursementRepliesAfterLeavingOrFromAnErrorPage() throws Exception {
        // The month list is left while April 2024 (two items) loads.
        ActivityController<DetailMenuActivity> list = menu(AppConstants.INSTANCE.getRequestReimbursementMenu());
        DetailMenuActivity l = list.get();
        click(l, R.id.tv_monthRembes);
        View d = AppHost.dialog(l, "Open Month Picker");
        // From whatever year the picker shows, previous-year is tapped down to the target, then
        // month row 3 of 12 is chosen and the result shown.
        for (int y = Integer.parseInt(text(d, R.id.tv_year)); y > 2024; y--) d.findViewById(R.id.btn_previousYear).performClick();
        row(d, R.id.rv_month, 12, 3).performClick();
        AppHost.dialog(l, "Open Month Picker").findViewById(R.id.tv_showResult).performClick();
        // The list screen is destroyed while that month's request may still be running.
        list.pause().stop().destroy();

        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestReimbursementMenu()).get();
        awaitGone(a, R.id.rv_rembes);
        click(a, R.id.btn_Reqrembes);
        AppHost.await(() -> root(a).findViewById(R.id.btn_ajukan) != null);
        click(a, R.id.tv_dateRembes);
        pickToday(a);
        type(a, R.id.tv_descriptionRembes, "Parking at client");
        click(a, R.id.tv_reimbursement_name);
        choose(a, 4, 0);
        click(a, R.id.iv_addFileRembes2);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        // A gateway in front of the server answers with its own error page.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", ex -> {
            // The gateway answers every request with a 502 HTML page, which the form reports as On
            // Failure.
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        // The backend's URL is saved so it can be put back for the resend below.
        String api = System.getProperty("app.api.url");
        System.setProperty("app.api.url", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/api/");
        try {
            click(a, R.id.btn_ajukan);
            awaitToast("On Failure");
        } finally {
            System.setProperty("app.api.url", api);
            gateway.stop(0);
        }

        // Sent again, and the form is left at once.
        a.findViewById(R.id.btn_ajukan).performClick();
        a.getOnBackPressedDispatcher().onBackPressed();
        AppHost.await(() -> ShadowLog.getLogsForTag("AjukanReimbursement").stream().anyMatch(log -> log.msg.startsWith("Call Canceled")));
    }

    /** A record screen of the kind (own list unless page is the approval page). */
    private static DetailMenuActivity record(String kind, String page) {
        // Extras go as key-value pairs: the approver user key and the page, which picks the own
        // list or the approval list.
        return menu(kind, BundleKeys.BundleKeysHolder.userKey, AppConstants.AttendanceLogKeys.userApprover,
                BundleKeys.BundleKeysHolder.pageKey, page).get();
    }

    @Test
    public void recordsApproveRejectAndCancelChangeStatus() {
        // Each row: menu to open, backend list, record id and the name of its status field, which
        // differs for assets.
        String[][] kinds = {
                {AppConstants.INSTANCE.getAssetRecordMenu(), "assets", "821", "status_code"},
                {AppConstants.INSTANCE.getTransportRecordMenu(), "transports", "831", "status"},
                {AppConstants.INSTANCE.getReimbursementRecordMenu(), "reimburse_records", "841", "status"}};
        // Per kind, the approve, reject and cancel view ids in the row layout.
        int[][] ids = {
                {R.id.tv_aprvRequestAsset, R.id.tv_rjctRequestAsset, R.id.iv_cancelReqAsset},
                {R.id.tv_aprvRequestJasa, R.id.tv_rjctRequestJasa, R.id.iv_cancelReqJasa},
                {R.id.tv_aprvRequestRembes, R.id.tv_rjctRequestRembes, R.id.iv_cancelReqRembes}};
        for (int k = 0; k < kinds.length; k++) {
            String[] kind = kinds[k];
            JsonObject item = server.find(kind[1], "id", kind[2]);
            // Approver list (cuti/*_ga) for a GA leader: approve and reject on each row, no cancel.
            SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getPositionKey(), "GA");
            SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getRoleKey(), "Leader");
            DetailMenuActivity ga = record(kind[0], AppConstants.AttendanceLogKeys.pageApproval);
            View approve = row(root(ga), R.id.rv_historyRequest, 1, 0).findViewById(ids[k][0]);
            assertEquals(View.VISIBLE, approve.getVisibility());
            assertEquals(View.GONE, row(root(ga), R.id.rv_historyRequest, 1, 0).findViewById(ids[k][2]).getVisibility());
            approve.performClick();
            // Approve and reject each write their status to the same backend record, read back
            // live through item.
            AppHost.await(() -> "A".equals(item.get(kind[3]).getAsString()));
            row(root(ga), R.id.rv_historyRequest, 1, 0).findViewById(ids[k][1]).performClick();
            AppHost.await(() -> "R".equals(item.get(kind[3]).getAsString()));
            // Own list: an employee's in-progress row offers cancel, no approve or reject.
            item.addProperty(kind[3], "D");
            SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getRoleKey(), "Employee");
            DetailMenuActivity own = record(kind[0], AppConstants.AttendanceLogKeys.pageMyRequest);
            View cancel = row(root(own), R.id.rv_historyRequest, 1, 0).findViewById(ids[k][2]);
            assertEquals(View.VISIBLE, cancel.getVisibility());
            assertEquals(View.GONE, row(root(own), R.id.rv_historyRequest, 1, 0).findViewById(ids[k][0]).getVisibility());
            cancel.performClick();
            AppHost.await(() -> "C".equals(item.get(kind[3]).getAsString()));
        }
    }

    /** No menu constant opens the absence and leave kinds: hosted in DetailMenuActivity as its pages are. */
    private static DetailMenuActivity hosted(String kind, String page) {
        // A salary record screen supplies the host activity and incoming bundle; the copy gets the
        // kind under the type key, and a HistoryFragment built from it is added with tag Record.
        DetailMenuActivity a = record(AppConstants.INSTANCE.getSalaryRecordMenu(), page);
        Bundle args = new Bundle(a.getIncomingBundle());
        args.putString(BundleKeys.INSTANCE.getTypeKey(), kind);
        HistoryFragment history = new HistoryFragment();
        history.setArguments(args);
        a.addFragment(history, "Record", false);
        return a;
    }

    @Test
    public void hrdLeaveRecordApproveAndRejectSendTheirOwnDecision() {
        // An HRD position with the Leader role gives the approval list for leaves.
        SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getPositionKey(), "HRD");
        SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getRoleKey(), "Leader");
        DetailMenuActivity a = hosted(AppConstants.AttendanceLogKeys.leaveType, AppConstants.AttendanceLogKeys.pageApproval);
        // Newest first: 502 (waiting), 501 (approved by the leader).
        View approve = row(root(a), R.id.rv_historyRequest, 3, 0).findViewById(R.id.tv_aprvRequestCuti);
        assertEquals(View.VISIBLE, approve.getVisibility());
        approve.performClick();
        // Each button sends a status of its own: approving 502 writes AP and rejecting 501 writes
        // RH.
        AppHost.await(() -> "AP".equals(server.find("leaves", "id", "502").get("status").getAsString()));
        row(root(a), R.id.rv_historyRequest, 3, 1).findViewById(R.id.tv_rjctRequestCuti).performClick();
        AppHost.await(() -> "RH".equals(server.find("leaves", "id", "501").get("status").getAsString()));
    }

    /** Own lists of two rows (one in progress, one approved): each row view bound again to the other row, as scrolling reuses it. */
    @Test
    public void ownRecordRowsReusedForAnotherRowShowThatRowsActions() {
        // Leave 502 is given user id 101, the id stored with this session's asset request, so it
        // joins 503 in the own list.
        server.find("leaves", "id", "502").addProperty("user_id", "101"); // waiting, beside 503 (approved)
        String[][] copies = {{"assets", "821", "822", "status_code"}, {"transports", "831", "832", "status"},
                {"reimburse_records", "841", "842", "status"}};
        for (String[] c : copies) {
            // Each asset, transport and reimbursement record is copied under a new id with status
            // A, giving each list a second, approved row.
            JsonObject done = server.find(c[0], "id", c[1]).deepCopy();
            done.addProperty("id", c[2]);
            done.addProperty(c[3], "A");
            server.list(c[0]).add(done);
        }
        String page = AppConstants.AttendanceLogKeys.pageMyRequest;
        DetailMenuActivity[] screens = {record(AppConstants.INSTANCE.getAssetRecordMenu(), page),
                record(AppConstants.INSTANCE.getTransportRecordMenu(), page),
                record(AppConstants.INSTANCE.getReimbursementRecordMenu(), page),
                hosted(AppConstants.AttendanceLogKeys.leaveType, page)};
        int[][] ids = { // status, cancel, approve, divider
                {R.id.status_reqAsset, R.id.iv_cancelReqAsset, R.id.tv_aprvRequestAsset, R.id.viewHorizontalAssetHistory},
                {R.id.status_reqJasa, R.id.iv_cancelReqJasa, R.id.tv_aprvRequestJasa, R.id.viewHorizontalCutiHistory},
                {R.id.status_reqRembes, R.id.iv_cancelReqRembes, R.id.tv_aprvRequestRembes, R.id.viewHorizontalCutiHistory},
                {R.id.status_reqCuti, R.id.iv_cancelReqCuti, R.id.tv_aprvRequestCuti, R.id.viewHorizontalCutiHistory}};
        for (int k = 0; k < screens.length; k++) {
            RecyclerView list = AppHost.rows(root(screens[k]), R.id.rv_historyRequest, 2);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(1);
            RecyclerView.Adapter adapter = list.getAdapter();
            // Binding each holder to the other position mimics recycling while scrolling: first
            // now shows item 1 and last shows item 0.
            adapter.bindViewHolder(first, 1);
            adapter.bindViewHolder(last, 0);
            for (RecyclerView.ViewHolder h : new RecyclerView.ViewHolder[] {first, last}) {
                // Cancel must follow the row shown now, visible only when its status reads In
                // Progress; approve stays hidden on the own list, and the divider is hidden only
                // on the holder showing the last item.
                boolean inProgress = "In Progress".equals(text(h.itemView, ids[k][0]));
                assertEquals(inProgress ? View.VISIBLE : View.GONE, h.itemView.findViewById(ids[k][1]).getVisibility());
                assertEquals(View.GONE, h.itemView.findViewById(ids[k][2]).getVisibility());
                assertEquals(h == first ? View.GONE : View.VISIBLE, h.itemView.findViewById(ids[k][3]).getVisibility());
            }
        }
    }

    @Test
    public void absenceRecordOpensDetailWithTimesAndPlaces() {
        // The trailing space in the session name leaves a single initial on the detail photo.
        SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getNameKey(), "Budi ");
        DetailMenuActivity a = hosted(AppConstants.AttendanceLogKeys.absenceType, AppConstants.AttendanceLogKeys.pageMyRequest);
        // Row 0 is the newest of two records; it has only a clock-in, so the detail shows - for
        // clock-out time and place.
        View newest = row(root(a), R.id.rv_historyRequest, 2, 0);
        assertEquals("08:10", text(newest, R.id.clockIn));
        newest.performClick();
        AppHost.await(() -> root(a).findViewById(R.id.tv_clockInDH) != null);
        assertEquals("08:10", text(root(a), R.id.tv_clockInDH));
        assertEquals("Jl. Merdeka 10, Jakarta", text(root(a), R.id.tv_locationInDH));
        assertEquals("-", text(root(a), R.id.tv_clockOutDH));
        assertEquals("-", text(root(a), R.id.tv_locationOutDH));
        assertEquals("B", text(root(a), R.id.photo_profileDH));
    }

    @Test
    public void recordErrorStatusShowsNoResponse() {
        // A failing show route for assets must produce the Tidak ada Response toast when the
        // record list loads.
        server.on("GET asset/show/{user_id}", req -> { throw new IllegalStateException("database down"); });
        record(AppConstants.INSTANCE.getAssetRecordMenu(), AppConstants.AttendanceLogKeys.pageMyRequest);
        awaitToast("Tidak ada Response");
    }

    @Test
    public void salaryRecordShowsItsRows() {
        DetailMenuActivity a = record(AppConstants.INSTANCE.getSalaryRecordMenu(), AppConstants.AttendanceLogKeys.pageMyRequest);
        // Six salary rows; the first amount is shown with dots as thousands separators.
        assertEquals("RP. 4.000.000", text(row(root(a), R.id.rv_historyRequest, 6, 0), R.id.tv_salary));
    }

    @Test
    public void payslipsByMonthAndDetail() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getPayslipMenu()).get();
        // The current month's payslips are empty, so the list hides before month index 3 is
        // picked.
        awaitGone(a, R.id.rv_payslip);
        click(a, R.id.tv_monthPayslip);
        pickMonth(a, 2024, 3);
        View first = row(root(a), R.id.rv_payslip, 2, 0);
        assertEquals("Closed", text(first, R.id.requestStatusPayslip));
        first.findViewById(R.id.detailpayslipbutton).performClick();
        AppHost.await(() -> root(a).findViewById(R.id.tv_dateRequest) != null);
        assertEquals("25 Apr 2024", text(root(a), R.id.tv_dateRequest));
        assertEquals("Closed", text(root(a), R.id.tv_requestType));
    }

    @Test
    public void payslipErrorStatusShowsEmptyAndOfflinePickLeavesTheScreenShown() {
        server.on("POST payslips/index", req -> { throw new IllegalStateException("database down"); });
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getPayslipMenu()).get();
        awaitGone(a, R.id.rv_payslip);
        // A failed load hides the list and shows the empty text.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_emptyPayslip).getVisibility());
        // A null active network makes the next month pick offline: it only shows the toast and
        // leaves the screen in place.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(a, R.id.tv_monthPayslip);
        pickMonth(a, 2024, 3);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.my_frameLayout).getVisibility());
    }

    @Test
    public void repliesArrivingAfterTheUserLeftAreDropped() throws Exception {
        // The backend answers one request at a time, so holding the payslips holds the leave balance too.
        CountDownLatch release = new CountDownLatch(1), answered = new CountDownLatch(1);
        // The payslip route blocks until release opens; the leave-balance route counts down
        // answered and then throws Unauthorized.
        server.on("POST payslips/index", req -> {
            release.await();
            return server.json("err_code", "0000", "message", "OK", "data", server.list("payslips"));
        });
        server.on("POST cuti/balance", req -> {
            answered.countDown();
            throw new BackendServer.Unauthorized();
        });
        ActivityController<DetailMenuActivity> payslips = menu(AppConstants.INSTANCE.getPayslipMenu());
        ActivityController<DetailMenuActivity> leave = menu(AppConstants.INSTANCE.getRequestTimeOffMenu());
        // Both screens are destroyed before either reply comes back.
        payslips.pause().stop().destroy();
        leave.pause().stop().destroy();
        release.countDown();
        // The payslip screen's cancel shows as a Call Canceled log under the PopUpPayslip tag.
        AppHost.await(() -> ShadowLog.getLogsForTag("PopUpPayslip").stream().anyMatch(l -> l.msg.startsWith("Call Canceled")));
        answered.await(2, TimeUnit.SECONDS);
        long settled = System.currentTimeMillis() + 500; // a 401 for the left leave screen would arrive by then
        AppHost.await(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void shiftRequestPickersFillFieldsAndRequestIsComingSoon() {
        DetailMenuActivity a = menu(AppConstants.INSTANCE.getRequestShiftMenu()).get();
        click(a, R.id.tv_newShift);
        pickToday(a);
        click(a, R.id.tv_dateChangeShift); // after a new-shift pick, the date field takes its own range
        pickToday(a);
        assertTrue(text(root(a), R.id.tv_dateChangeShift).startsWith(today()));
        assertTrue(text(root(a), R.id.tv_newShift).startsWith(today()));
        // After both pickers, the request itself is not sent: it only shows a toast and the screen
        // finishes.
        click(a, R.id.tv_requestChangeShift);
        assertEquals("Request Change Shift Coming Soon!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
