/*
 * Test helpers that every Robolectric test shares. startBackend must run before Retrofit is first
 * used, because it sets the API URL property and loads Retrofit's platform class under a faked VM
 * name. After that, helpers start screens and poll with await, which drives the main looper while
 * HTTP replies arrive on other threads; every waiting helper goes through await and its ten-second
 * limit. Dialog and picker helpers find dialogs by their fragment tags and wait for them to close.
 */
package com.sgo.starterkit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.session.BundleKeys;

import backend.BackendServer;

import com.example.sgostarterkit.Activity.DetailMenuActivity;
import com.example.sgostarterkit.Activity.LoginsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * What the app's host gives it on a device, set up for a Robolectric run: the backend stand-in on a
 * free local port with the app pointed at it, and Retrofit handing its callbacks to the main
 * thread as it does on Android. Also the steps several tests share: logging in, opening a
 * DetailMenuActivity screen, waiting for lists, dialogs and toasts, and using the pickers.
 */
public final class AppHost {
    private AppHost() {
    }

    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        // The app's requests are pointed at the server through this system property, so it must be
        // set before any request is built.
        System.setProperty("app.api.url", server.baseUrl());
        // OkHttp keeps its JVM platform; Retrofit is told it runs on Android (main-thread callbacks).
        Class.forName("okhttp3.internal.platform.Platform").getMethod("get").invoke(null);
        String vm = System.getProperty("java.vm.name");
        // Retrofit's Platform checks this property for "Dalvik" when its class initialises, so the
        // name is faked only around that load.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // initialize=true forces that static platform lookup to run now, under the faked name.
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            // Restored in finally so later code sees the real VM name even if loading fails.
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    /** Starts the login screen, fills the form and taps login. */
    public static LoginsActivity login(String email, String password) {
        // setup() runs create, start, resume and visible, so the form views exist before they are
        // filled.
        LoginsActivity a = Robolectric.buildActivity(LoginsActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_emailLogin)).setText(email);
        ((EditText) a.findViewById(R.id.et_passLogin)).setText(password);
        // Returns right after the click; the login reply comes later, so callers follow up with
        // nextStarted or awaitToast.
        a.findViewById(R.id.button_login).performClick();
        return a;
    }

    /** DetailMenuActivity started as the app starts it: the menu constant (and extra strings: key, value, ...) in its bundle. */
    public static ActivityController<DetailMenuActivity> menu(String type, String... extra) {
        Bundle b = new Bundle();
        b.putString(BundleKeys.INSTANCE.getTypeKey(), type);
        // extra alternates keys and values: ("k1","v1","k2","v2") puts two strings, and an odd
        // length throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extra.length; i += 2) b.putString(extra[i], extra[i + 1]);
        // The type and extras travel inside a nested Bundle under getBundleKey, not as direct
        // intent extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DetailMenuActivity.class)
                .putExtra(BundleKeys.INSTANCE.getBundleKey(), b);
        ActivityController<DetailMenuActivity> c = Robolectric.buildActivity(DetailMenuActivity.class, i).setup();
        // An always-true condition just idles the main looper once, running work already posted
        // during setup.
        await(() -> true);
        return c;
    }

    /** Waits for the next screen the activity starts (skipping intents with no component, such as permission requests). */
    public static Intent nextStarted(Activity activity) {
        // The array cell lets the lambda hand back the intent it found, because captured locals
        // must be effectively final.
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i;
            // Drains started intents until one names a component; null means none has been started
            // yet, so await polls again.
            do {
                i = Shadows.shadowOf(activity).getNextStartedActivity();
            } while (i != null && i.getComponent() == null);
            next[0] = i;
            return i != null;
        });
        return next[0];
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        // Ten-second wall-clock limit; a condition that is never met fails the test with an
        // AssertionError instead of hanging it.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Runs everything posted to the main looper, where Retrofit delivers its callbacks,
            // before checking again.
            ShadowLooper.shadowMainLooper().idle();
            try {
                // The short sleep gives network threads time to post their replies.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after success, so work posted by the last step also runs.
        ShadowLooper.shadowMainLooper().idle();
    }

    public static void awaitToast(String message) {
        // Compares against the latest toast only; an earlier toast with the same text does not
        // count.
        await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Today as the date pickers preselect it and the screens show it. */
    public static String today() {
        // Uses the default locale, so the month abbreviation follows it.
        return new SimpleDateFormat("dd MMM yyyy").format(new Date());
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list under root once it holds n rows, laid out so its rows exist. */
    public static RecyclerView rows(View root, int listId, int n) {
        // Waits until the adapter reports exactly n items; a list that settles at another count
        // times out.
        await(() -> {
            RecyclerView l = root.findViewById(listId);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == n;
        });
        RecyclerView list = root.findViewById(listId);
        // Measured and laid out by hand at 1080 by 20000 px so every row gets a view holder;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    public static View row(View root, int listId, int n, int i) {
        // i is a 0-based position and must be below n.
        return rows(root, listId, n).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The window of the showing DialogFragment tagged tag. */
    public static View dialog(FragmentActivity a, String tag) {
        // Waits for the fragment to be added, then for its Dialog to exist and show, since both
        // happen after the show call returns.
        await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        await(() -> d.getDialog() != null && d.getDialog().isShowing());
        return d.getDialog().getWindow().getDecorView();
    }

    private static void awaitClosed(FragmentActivity a, String tag) {
        await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    /** Confirms the preselected date (today) in the Material picker the date dialogs open. */
    public static void pickToday(FragmentActivity a) {
        // confirm_button is the Material date picker's OK button, so the click accepts the
        // preselected date.
        dialog(a, "Open Date Picker").findViewById(com.google.android.material.R.id.confirm_button).performClick();
        awaitClosed(a, "Open Date Picker");
    }

    /** Taps row i of ChoosingDialog's n rows. */
    public static void choose(FragmentActivity a, int n, int i) {
        // Waiting for the close keeps the next step from running while the dialog is still
        // attached.
        row(dialog(a, "PopUpChoosing"), R.id.rv_popUpChoosing, n, i).performClick();
        awaitClosed(a, "PopUpChoosing");
    }

    /** Picks the month (0 = January) of the year in the month picker, which opens on the current month. */
    public static void pickMonth(FragmentActivity a, int year, int month) {
        View d = dialog(a, "Open Month Picker");
        // Steps one year at a time from the shown year toward the target, e.g. a target two below
        // the shown year takes two previous-year clicks.
        for (int y = Integer.parseInt(text(d, R.id.tv_year)); y != year; y += y > year ? -1 : 1) {
            d.findViewById(y > year ? R.id.btn_previousYear : R.id.btn_nextYear).performClick();
        }
        // The month index is the row position among the 12 rows.
        row(d, R.id.rv_month, 12, month).performClick();
        await(() -> true);
        // The dialog is looked up again so the helper waits until it is still showing, then
        // tv_showResult confirms the choice.
        dialog(a, "Open Month Picker").findViewById(R.id.tv_showResult).performClick();
        await(() -> true);
    }
}
