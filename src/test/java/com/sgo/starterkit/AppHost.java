package com.sgo.starterkit;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the app's host gives it on a device, set up for a Robolectric run: the backend stand-in on a
 * free local port with the app pointed at it, and Retrofit handing its callbacks to the main
 * thread as it does on Android.
 */
public final class AppHost {
    private AppHost() {
    }

    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.api.url", server.baseUrl());
        // OkHttp keeps its JVM platform; Retrofit is told it runs on Android (main-thread callbacks).
        Class.forName("okhttp3.internal.platform.Platform").getMethod("get").invoke(null);
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    /** Waits for the next screen the activity starts (skipping intents with no component, such as permission requests). */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i;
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
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.shadowMainLooper().idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.shadowMainLooper().idle();
    }
}
