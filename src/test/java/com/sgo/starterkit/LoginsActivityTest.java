/*
 * Tests the login screen against a fresh BackendServer: refusal of empty fields, a wrong password
 * and a server error, the stored session and skipping the form on the next start, remember-me and
 * the password eye, and the help screen's dial action. started returns the class name of the next
 * activity that a screen launched, which is how the tests see where the login leads.
 */
package com.sgo.starterkit;

import static com.sgo.starterkit.AppHost.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import app.session.SessionPrefs;

import backend.BackendServer;

import com.example.sgostarterkit.Activity.HelpActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;
import com.example.sgostarterkit.Activity.MainPageActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        FirebaseRemoteConfig.reset();
        server = AppHost.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String started(LoginsActivity a) {
        // Throws if no activity was started, since the intent or its component would be null.
        return AppHost.nextStarted(a).getComponent().getClassName();
    }

    @Test
    public void loginShowsItsFormAndRefusesEmptyFieldsAndWrongPassword() {
        LoginsActivity a = login("", "");
        // All three inputs must be shown on the first screen.
        for (int id : new int[]{R.id.et_emailLogin, R.id.et_passLogin, R.id.button_login}) assertTrue(a.findViewById(id).isShown());
        // An empty email is reported on the email field.
        assertEquals("Email Cannot be Empty", ((EditText) a.findViewById(R.id.et_emailLogin)).getError().toString());
        a = login("budi@example.com", "");
        assertEquals("Password Cannot be Empty", ((EditText) a.findViewById(R.id.et_passLogin)).getError().toString());
        login("budi@example.com", "Budi#2023");
        // A password that is close to the right one but wrong is refused with the server's
        // message.
        AppHost.awaitToast("Wrong password");
        server.on("POST fo/login", req -> {
            throw new IllegalStateException("database down"); // the server answers 500
        });
        a = login("budi@example.com", "Budi#2024");
        // A server error gives a generic toast. The form stays, and the session stays logged out.
        AppHost.awaitToast("Invalid Password or Email");
        assertTrue(a.findViewById(R.id.button_login).isShown());
        assertEquals(Boolean.FALSE, SessionPrefs.INSTANCE.isLoggedIn());
    }

    @Test
    public void loginStoresSessionAndOpensMainPage() {
        assertEquals(MainPageActivity.class.getName(), started(login("budi@example.com", "Budi#2024")));
        assertEquals(Boolean.TRUE, SessionPrefs.INSTANCE.isLoggedIn());
        assertEquals("101", SessionPrefs.INSTANCE.getUserId());
        // The messaging token is stored on the user's fcm_id at login.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
                server.find("users", "user_id", "101").get("fcm_id").getAsString());
        // the next start skips the form
        LoginsActivity again = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        assertEquals(MainPageActivity.class.getName(), started(again));
        // The skipped login screen finishes itself so it is not left behind.
        assertTrue(again.isFinishing());
        // the identity number stays out of the system log, the main page's login check included
        Robolectric.buildActivity(MainPageActivity.class).setup();
        // Waits until something is logged under "TAG", so the main page's login check has logged
        // before the logs are scanned.
        AppHost.await(() -> !ShadowLog.getLogsForTag("TAG").isEmpty());
        // No log message may contain the identity number.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains("3174011204900001"));
    }

    @Test
    public void rememberMeKeepsEmailAndEyeShowsPassword() {
        LoginsActivity a = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.cb_remember_me)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_emailLogin)).setText("budi@example.com");
        EditText pass = a.findViewById(R.id.et_passLogin);
        a.findViewById(R.id.hide_show_pass).performClick();
        // The eye toggles between shown and hidden text on each click.
        assertTrue(pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        a.findViewById(R.id.hide_show_pass).performClick();
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        // A new instance reads back the saved email and the checked box.
        LoginsActivity next = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        assertEquals("budi@example.com", ((EditText) next.findViewById(R.id.et_emailLogin)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.cb_remember_me)).isChecked());
    }

    @Test
    public void helpIconOpensSupportActions() {
        LoginsActivity a = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        a.findViewById(R.id.email_loginhelp).performClick();
        Intent help = AppHost.nextStarted(a);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity h = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        h.findViewById(R.id.btn_helpcall).performClick();
        Intent dial = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call action dials the number from the help_phone string resource.
        assertEquals("tel:" + RuntimeEnvironment.getApplication().getString(R.string.help_phone), dial.getDataString());
    }
}
