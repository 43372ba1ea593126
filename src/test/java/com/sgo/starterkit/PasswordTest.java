/*
 * Exercises the password screens under Robolectric against a backend started fresh for each test:
 * the forgot-password form and both change-password screens. changePassword drives either change
 * screen the same way, first with inputs that must each raise a field error, then with a valid
 * password, and finally signs in again to show the backend refuses the old password and accepts
 * the new one.
 */
package com.sgo.starterkit;

import static com.sgo.starterkit.AppHost.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.session.SessionPrefs;

import backend.BackendServer;

import com.example.sgostarterkit.Activity.ChangePassActivity;
import com.example.sgostarterkit.Activity.ChangePasswordActivity;
import com.example.sgostarterkit.Activity.ForgotPasswordActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;
import com.example.sgostarterkit.Activity.MainPageActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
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

    @Test
    public void forgotPasswordSendsTheEmail() {
        ForgotPasswordActivity a = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        a.findViewById(R.id.btn_sendinstructions).performClick();
        // An empty email is refused with a toast before any request; after the reply the follow-up
        // texts show and the form is hidden.
        assertEquals("Email Required!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_emailLoginforgotpass)).setText("budi@example.com");
        a.findViewById(R.id.btn_sendinstructions).performClick();
        AppHost.await(() -> a.findViewById(R.id.tvfollowinst).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvwehave).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_forgotpassword).getVisibility());
    }

    @Test
    public void changePasswordAfterFirstLogin() {
        // On this account's first login the login screen starts ChangePasswordActivity, and that
        // intent is passed on to the screen.
        Intent next = AppHost.nextStarted(login("sari@example.com", "Sari#2024"));
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        changePassword(Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get(),
                "sari@example.com", "Sari#2024", "Sari#2025");
    }

    @Test
    public void forcedChangePassword() {
        AppHost.nextStarted(login("budi@example.com", "Budi#2024"));
        // ChangePassActivity is built with no intent, after a normal login.
        changePassword(Robolectric.buildActivity(ChangePassActivity.class).setup().get(),
                "budi@example.com", "Budi#2024", "Budi#2025");
    }

    private static void changePassword(Activity a, String email, String oldPassword, String newPassword) {
        EditText pass = a.findViewById(R.id.tv_newpasswordd);
        EditText confirm = a.findViewById(R.id.tv_confirmnewpassworddd);
        // too short, no upper case, no lower case, no digit, no special character, confirm differs
        String[][] bad = {{"Ab#1", "Ab#1"}, {"budi#2025", "budi#2025"}, {"BUDI#2025", "BUDI#2025"}, {"Budi#Budi", "Budi#Budi"},
                {"Budi2025", "Budi2025"}, {newPassword, newPassword + "x"}};
        // Each pair breaks one rule in the order of the comment above; the last has a valid
        // password but a confirmation with an extra x.
        for (String[] b : bad) {
            pass.setText(b[0]);
            confirm.setText(b[1]);
            // Errors are cleared each round so one left from the previous pair cannot satisfy the
            // check.
            pass.setError(null);
            confirm.setError(null);
            a.findViewById(R.id.btn_savechangepassword).performClick();
            // Either field may carry the error; the rejected password is the assertion message.
            assertNotNull(b[0], pass.getError() != null ? pass.getError() : confirm.getError());
        }
        // None of the invalid pairs got as far as the confirm dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        pass.setText(newPassword);
        confirm.setText(newPassword);
        a.findViewById(R.id.btn_savechangepassword).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the code starts the login screen twice (plain, then in a cleared task)
        for (int i = 0; i < 2; i++) {
            assertEquals(LoginsActivity.class.getName(), AppHost.nextStarted(a).getComponent().getClassName());
        }
        assertEquals(Boolean.FALSE, SessionPrefs.INSTANCE.isLoggedIn());

        // Signing in again checks the backend: the old password gets the Wrong password toast and
        // the new one leads to the main page.
        login(email, oldPassword);
        AppHost.awaitToast("Wrong password");
        assertEquals(MainPageActivity.class.getName(),
                AppHost.nextStarted(login(email, newPassword)).getComponent().getClassName());
    }
}
