/*
 * Drives the main page and the screens it opens under Robolectric, against a backend started
 * before each test and stopped after it. Most tests sign in through the login screen, take the
 * intent that screen starts, then build MainPageActivity directly so it reads the stored session.
 * Assertions read the view tree, started intents, toasts, dialogs and the backend's stored
 * records, which some tests edit before a screen loads. Replies arrive asynchronously and are
 * waited for with AppHost.await. Two tests point the API URL at a local gateway that answers with
 * HTML error pages, and one holds a backend route with latches to check replies that arrive late.
 */
package com.sgo.starterkit;

import static com.sgo.starterkit.AppHost.login;
import static com.sgo.starterkit.AppHost.root;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.session.SessionPrefs;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpServer;

import com.example.sgostarterkit.Activity.ChangePassActivity;
import com.example.sgostarterkit.Activity.ChangePasswordActivity;
import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.example.sgostarterkit.Activity.DetialNotificationInbox;
import com.example.sgostarterkit.Activity.HelpActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;
import com.example.sgostarterkit.Activity.MainPageActivity;
import com.example.sgostarterkit.Activity.SettingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Calendar;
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

/**
 * Each test gets its own backend in the server field, so edits a test makes to its lists or route
 * handlers do not reach the next test.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Remote-config values are cleared first because the update-popup tests set androidConfig,
        // and a leftover value would decide whether the popup appears in a later test.
        FirebaseRemoteConfig.reset();
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in through the login screen and opens the main page as the app does. */
    private static MainPageActivity mainPage(String email, String password) {
        // The intent the login screen starts once signed in is taken but not used; the main page
        // is built directly and reads the session the login stored.
        AppHost.nextStarted(login(email, password));
        return Robolectric.buildActivity(MainPageActivity.class).setup().get();
    }

    private static String started(Activity a) {
        // Reduces the next started intent to its component class name, so tests compare it with
        // SomeActivity.class.getName().
        return AppHost.nextStarted(a).getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return AppHost.text(root(a), id);
    }

    /**
     * Returns row i of a list whose row count the caller expects to be n; tests also use it just
     * to wait for a list to fill.
     */
    private static View row(Activity a, int listId, int n, int i) {
        return AppHost.row(root(a), listId, n, i);
    }

    @Test
    public void navSwitchesPagesBadgeCountsAndBackTwiceExits() {
        AppHost.nextStarted(login("budi@example.com", "Budi#2024"));
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class).setup();
        MainPageActivity main = controller.get();
        TextView badge = main.findViewById(R.id.badge_text);
        // The badge is set from a backend reply, so the test waits for it to show before reading
        // its count.
        AppHost.await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString()); // sari's two attendance requests and one leave wait for approval
        // Setting status AP on every attendance request and leave empties the approval count; the
        // page only sees that after pause and resume, and a count of zero hides the badge.
        for (String list : new String[]{"attendance_requests", "leaves"}) {
            for (JsonElement r : server.list(list)) r.getAsJsonObject().addProperty("status", "AP");
        }
        controller.pause().resume();
        AppHost.await(() -> badge.getVisibility() == View.GONE);
        BottomNavigationView nav = main.findViewById(R.id.botNavBar);
        ViewPager pager = main.findViewById(R.id.vp_mainPage);
        int[] items = {R.id.Contact, R.id.Inbox, R.id.Account, R.id.Home};
        // pages[i] is the pager index expected for items[i]: Contact 1, Inbox 2, Account 3, Home
        // 0, so the loop also checks that choosing Home after Account moves the pager back to the
        // first page.
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // The first back press only shows the exit toast and keeps the page; the second one
        // finishes the activity.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeWithUnchangedPasswordOpensChangePass() {
        // The second account signs in with a password it has not changed, so building the main
        // page starts ChangePassActivity.
        assertEquals(ChangePassActivity.class.getName(), started(mainPage("sari@example.com", "Sari#2024")));
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        mainPage("budi@example.com", "Budi#2024");
        // After a good login the stored token is replaced by one the backend does not accept; the
        // next main page must then start the login screen, finish itself and clear the logged-in
        // flag.
        SessionPrefs.INSTANCE.setStoredString(SessionPrefs.INSTANCE.getTokenKey(), "expired");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        assertEquals(LoginsActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
        assertEquals(Boolean.FALSE, SessionPrefs.INSTANCE.isLoggedIn());
    }

    @Test
    public void homeHeaderTilesSalaryAndPhoto() {
        MainPageActivity main = mainPage("budi@example.com", "Budi#2024");
        // Header initials take the first letter of each word of the stored two-word name.
        assertEquals("BS", text(main, R.id.photo_profile));
        assertEquals("Budi Santoso", text(main, R.id.tv_userName));
        assertEquals("Project Manager", text(main, R.id.tv_posision));
        // The expected greeting is derived from the current hour with the same thresholds: hour 14
        // gives Good Afternoon, 20 gives Good Evening and 22 gives Good Night.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertEquals(hour < 12 ? "Good Morning" : hour < 17 ? "Good Afternoon" : hour < 21 ? "Good Evening" : "Good Night",
                text(main, R.id.tv_userGreeting));
        int[] tiles = {R.id.lyt_rembes, R.id.lyt_cuti, R.id.lyt_liveAttendance, R.id.lyt_attendance, R.id.lyt_calendar};
        String[] titles = {"Request Reimbursement", "Request Time Off", "Live Attandance", "Attendance", "Calendar"};
        // Each tile opens DetailMenuActivity, which hosts one fragment tagged with the toolbar
        // title; pages[i] is the class expected for tiles[i], and the first two tiles share
        // RequestFragment.
        String[] pages = {"RequestFragment", "RequestFragment", "LiveAttendanceFragment", "AttendanceFragment2", "CalendarFragment"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            Intent intent = AppHost.nextStarted(main);
            assertEquals(DetailMenuActivity.class.getName(), intent.getComponent().getClassName());
            DetailMenuActivity detail = Robolectric.buildActivity(DetailMenuActivity.class, intent).create().get();
            // Only create() ran, so the main looper is idled to let pending work such as the
            // fragment commit run before the tag lookup.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], text(detail, R.id.toolbar_title));
            assertEquals(pages[i], detail.getSupportFragmentManager().findFragmentByTag(titles[i]).getClass().getSimpleName());
        }
        main.findViewById(R.id.lyt_gaji).performClick();
        assertEquals("Coming Soon!", ShadowToast.getTextOfLatestToast());
        // Tapping the profile photo acts like choosing Account in the nav bar: pager page 3 and
        // the Account item checked.
        main.findViewById(R.id.photo_profile).performClick();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_mainPage)).getCurrentItem());
        assertTrue(((BottomNavigationView) main.findViewById(R.id.botNavBar)).getMenu().findItem(R.id.Account).isChecked());
    }

    @Test
    public void contactListFiltersOpensDetailAndContacts() {
        MainPageActivity main = mainPage("budi@example.com", "Budi#2024");
        // Waiting for the two employee rows first makes sure the list reply has arrived before the
        // total label is read.
        row(main, R.id.rv_listEmployees, 2, 0);
        assertEquals("2", text(main, R.id.tv_totalEmployees));
        ((EditText) main.findViewById(R.id.et_searchKaryawan)).setText("SARI");
        // The search is typed in capitals and still leaves exactly one row, so the filter ignores
        // case.
        View sari = row(main, R.id.rv_listEmployees, 1, 0);
        // With no messaging package installed in the shadow package manager, the chat icon only
        // produces a toast; the detail screen below repeats the tap after installing one.
        sari.findViewById(R.id.iv_whatsaap).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        sari.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:082198765432", dial.getDataString());
        sari.findViewById(R.id.iv_mail).performClick();
        // The mail icon starts a chooser; the SENDTO intent is its EXTRA_INTENT, and its mailto
        // data has the @ encoded as %40.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:sari%40example.com"));

        sari.performClick();
        DetailMenuActivity detail = Robolectric.buildActivity(DetailMenuActivity.class, AppHost.nextStarted(main)).setup().get();
        assertEquals("Employee Information", text(detail, R.id.toolbar_title));
        assertEquals("Sari Wulandari", text(detail, R.id.tv_userNameDE));
        assertEquals("SW", text(detail, R.id.photo_profileDE));
        assertEquals("QA Engineer", text(detail, R.id.tv_jobDescDE));
        // Registering a package under the messaging app's name makes the detail screen's chat icon
        // start an intent pinned to that package, whose data carries a phone beginning with 62.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(detail.getPackageManager()).installPackage(whatsapp);
        detail.findViewById(R.id.iv_whatsaapDE).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", chat.getPackage());
        assertTrue(chat.getDataString(), chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=62"));
    }

    @Test
    public void namesEndingInASpaceGetInitials() {
        // Both the second user's stored name and the session name end in a space, so the second
        // word is empty and every place that draws initials must show a single letter.
        server.find("users", "user_id", "102").addProperty("user_name", "Sari ");
        AppHost.nextStarted(login("budi@example.com", "Budi#2024"));
        SessionPrefs.INSTANCE.putPrefString(SessionPrefs.INSTANCE.getNameKey(), "Budi ");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        assertEquals("B", text(main, R.id.photo_profile));
        ((BottomNavigationView) main.findViewById(R.id.botNavBar)).setSelectedItemId(R.id.Account);
        assertEquals("B", text(main, R.id.iv_photoSettingFrag));
        ((EditText) main.findViewById(R.id.et_searchKaryawan)).setText("SARI");
        View sari = row(main, R.id.rv_listEmployees, 1, 0);
        assertEquals("S", AppHost.text(sari, R.id.photo_employees));
        sari.performClick();
        DetailMenuActivity detail = Robolectric.buildActivity(DetailMenuActivity.class, AppHost.nextStarted(main)).setup().get();
        assertEquals("S", text(detail, R.id.photo_profileDE));
    }

    /** Taps Sign Out on the Account tab and confirms. */
    private static void signOut(MainPageActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.botNavBar)).setSelectedItemId(R.id.Account);
        // Row 3 of the four account rows is Sign Out; it opens a confirm dialog whose positive
        // button signs out, and the always-true await gives AppHost one pass before the caller
        // continues.
        row(main, R.id.rv_myProfile, 4, 3).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.await(() -> true);
    }

    @Test
    public void gatewayErrorPageOnInboxAndSignOutEndsTheSession() throws IOException {
        MainPageActivity main = mainPage("budi@example.com", "Budi#2024");
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", ex -> {
            // The handler reads the whole request body, then answers with a 401 HTML page instead
            // of the backend's JSON.
            ex.getRequestBody().readAllBytes();
            byte[] page = "<html><body><h1>401 Authorization Required</h1></body></html>".getBytes();
            ex.sendResponseHeaders(401, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        // From here the app's API calls go to the gateway, so both the inbox load and the later
        // sign-out get the HTML 401.
        System.setProperty("app.api.url", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/api/");
        try {
            ((BottomNavigationView) main.findViewById(R.id.botNavBar)).setSelectedItemId(R.id.Inbox);
            assertEquals(LoginsActivity.class.getName(), started(main));
            // Old toasts are cleared so awaitToast can only match the one produced after the
            // sign-out.
            ShadowToast.reset();
            signOut(main);
            AppHost.awaitToast("Session Expired");
            assertEquals(LoginsActivity.class.getName(), started(main));
        } finally {
            gateway.stop(0);
        }
    }

    @Test
    public void repliesArrivingAfterTheMainPageClosedAreDropped() throws Exception {
        // The backend answers one request at a time, so holding the inbox holds the sign-out too.
        CountDownLatch release = new CountDownLatch(1), answered = new CountDownLatch(1);
        // The inbox route blocks until release opens and then returns an empty list; the logout
        // route counts down answered when it is finally served.
        server.on("POST notification/index", req -> {
            release.await();
            return server.json("err_code", "0000", "message", "Success", "results", new JsonArray());
        });
        server.on("POST fo/logout", req -> {
            answered.countDown();
            return server.json("err_code", "0000", "message", "Logged out");
        });
        AppHost.nextStarted(login("budi@example.com", "Budi#2024"));
        ActivityController<MainPageActivity> controller = Robolectric.buildActivity(MainPageActivity.class).setup();
        MainPageActivity main = controller.get();
        // Waiting for the employee rows and the badge lets those earlier loads finish before the
        // held inbox call starts.
        row(main, R.id.rv_listEmployees, 2, 0);
        AppHost.await(() -> main.findViewById(R.id.badge_text).getVisibility() == View.VISIBLE);
        ((BottomNavigationView) main.findViewById(R.id.botNavBar)).setSelectedItemId(R.id.Inbox);
        signOut(main);
        // The page is destroyed while its inbox and logout calls are still unanswered, and only
        // then is the backend released.
        controller.pause().stop().destroy();
        release.countDown();
        // Waits for Call Canceled to be logged under the LoginActivity tag, then up to two seconds
        // for the logout to be served.
        AppHost.await(() -> ShadowLog.getLogsForTag("LoginActivity").stream().anyMatch(l -> l.msg.startsWith("Call Canceled")));
        answered.await(2, TimeUnit.SECONDS);
        long settled = System.currentTimeMillis() + 500; // an inbox reply for the closed page would arrive by then
        // No assertion follows: the test passes only if nothing a late reply triggers on the
        // destroyed page fails within that half second.
        AppHost.await(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void inboxShowsUnreadBoldAndDetailMarksRead() {
        MainPageActivity main = mainPage("budi@example.com", "Budi#2024");
        ((BottomNavigationView) main.findViewById(R.id.botNavBar)).setSelectedItemId(R.id.Inbox);
        // Row 0 is the unread notification and row 1 a read one; a null typeface on the read row
        // also counts as not bold.
        View unread = row(main, R.id.rv_inbox, 2, 0);
        TextView unreadTitle = unread.findViewById(R.id.tv_inboxDesc);
        assertEquals("Time off approved", unreadTitle.getText().toString());
        assertEquals(Typeface.BOLD, unreadTitle.getTypeface().getStyle());
        TextView readTitle = row(main, R.id.rv_inbox, 2, 1).findViewById(R.id.tv_inboxDesc);
        assertFalse(readTitle.getTypeface() != null && readTitle.getTypeface().isBold());

        unread.performClick();
        Intent intent = AppHost.nextStarted(main);
        assertEquals(DetialNotificationInbox.class.getName(), intent.getComponent().getClassName());
        // Title and time are checked right after setup while the description is awaited, so it is
        // loaded later; opening the detail also sets is_read to Y on notification 501 in the
        // backend.
        DetialNotificationInbox detail = Robolectric.buildActivity(DetialNotificationInbox.class, intent).setup().get();
        assertEquals("Time off approved", text(detail, R.id.tvpengajuancutinotif));
        assertEquals("2024-05-20 09:00:00", text(detail, R.id.tvjamnotif));
        AppHost.await(() -> text(detail, R.id.tv_descriptionnotif).startsWith("Your annual leave"));
        assertEquals("Y", server.find("notifications", "id", "501").get("is_read").getAsString());
    }

    @Test
    public void accountHeaderRowsAndSignOut() {
        MainPageActivity main = mainPage("budi@example.com", "Budi#2024");
        ((BottomNavigationView) main.findViewById(R.id.botNavBar)).setSelectedItemId(R.id.Account);
        assertEquals("BS", text(main, R.id.iv_photoSettingFrag));
        assertEquals("Budi Santoso", text(main, R.id.tv_userNameProfile));
        assertEquals("V1.0(1)", text(main, R.id.tvversincodesetting));
        String[] rows = {"Personal Info", "Change Password", "Information Support", "Sign Out"};
        int[] icons = {R.drawable.ic_setting_personal_info, R.drawable.ic_setting_change_password,
                R.drawable.ic_setting_information_support, R.drawable.ic_setting_sign_out};
        String[] opens = {SettingActivity.class.getName(), ChangePasswordActivity.class.getName(), HelpActivity.class.getName()};
        // Each row is checked for its label, its icon resource and what a tap starts; Sign Out is
        // tapped last and its confirm dialog is read after the loop.
        for (int i = 0; i < rows.length; i++) {
            View row = row(main, R.id.rv_myProfile, 4, i);
            assertEquals(rows[i], ((TextView) row.findViewById(R.id.tv_nameSetting)).getText().toString());
            ImageView icon = row.findViewById(R.id.iv_iconSetting);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            row.performClick();
            // Only the first three rows start an activity, so opens has one entry fewer than rows.
            if (i < opens.length) assertEquals(opens[i], AppHost.nextStarted(main).getComponent().getClassName());
        }
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to sign out ?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginsActivity.class.getName(), started(main));
        assertEquals(Boolean.FALSE, SessionPrefs.INSTANCE.isLoggedIn());
    }

    @Test
    public void personalInfoShowsSessionRows() {
        mainPage("budi@example.com", "Budi#2024");
        // Built with no intent extras, so the seven rows are filled only from what the login left
        // behind.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Personal Info", text(s, R.id.toolbar_title));
        String[][] expected = {{"Name", "Budi Santoso"}, {"Email", "budi@example.com"}, {"Place Of Birth", "Jakarta"},
                {"Birth Date", "12 Apr 1990"}, {"Mobile Phone", "081234567890"}, {"Identity Number", "3174011204900001"},
                {"Citizen ID Address", "Jl. Merdeka 10, Jakarta"}};
        for (int i = 0; i < expected.length; i++) {
            View row = row(s, R.id.rv_personalInfo, 7, i);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.tv_labelPersonalInfo)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.tv_valuePersonalInfo)).getText().toString());
        }
    }

    /**
     * The update popup is a fragment tagged PopUpUpdate, so its presence is checked through the
     * fragment manager.
     */
    private static boolean popup(androidx.fragment.app.FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("PopUpUpdate") != null;
    }

    @Test
    public void updatePopupOnNewerVersionOnly() {
        // %s is filled with package_version: with 1 neither screen shows the popup, with 2 both
        // do, while force_update_version stays at 1.0.
        String config = "{\"package_version\":\"%s\",\"force_update_version\":\"1.0\",\"download_url\":\"https://example.com/app.apk\"}";
        FirebaseRemoteConfig.getInstance().setValue("androidConfig", String.format(config, "1"));
        LoginsActivity login = login("budi@example.com", "Budi#2024");
        AppHost.nextStarted(login);
        assertFalse(popup(login));
        assertFalse(popup(Robolectric.buildActivity(MainPageActivity.class).setup().get()));

        FirebaseRemoteConfig.reset();
        FirebaseRemoteConfig.getInstance().setValue("androidConfig", String.format(config, "2"));
        // The logged-in flag is cleared before the login screen is built again under the newer
        // config.
        SessionPrefs.INSTANCE.putPrefBoolean(SessionPrefs.INSTANCE.getLoginKey(), false);
        LoginsActivity again = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        AppHost.await(() -> popup(again));
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        AppHost.await(() -> popup(main));
        main.getSupportFragmentManager().findFragmentByTag("PopUpUpdate").getView().findViewById(R.id.btn_update).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app.apk", view.getDataString());
    }

    @Test
    public void updateCheckSkipsAnUnreadableConfigAndAnInstallNewerThanTheForcedVersion() {
        // A config holding only package_version gives no popup; neither does one whose forced
        // version 0.9 is set while the page is already open.
        FirebaseRemoteConfig.getInstance().setValue("androidConfig", "{\"package_version\":\"1\"}");
        MainPageActivity main = mainPage("budi@example.com", "Budi#2024");
        AppHost.await(() -> true);
        assertFalse(popup(main));
        FirebaseRemoteConfig.getInstance().setValue("androidConfig",
                "{\"package_version\":\"1\",\"force_update_version\":\"0.9\",\"download_url\":\"https://example.com/app.apk\"}");
        AppHost.await(() -> true);
        assertFalse(popup(main));
    }
}
