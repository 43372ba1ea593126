/*
 * Answers one question, whether the active network is connected, under several method names and
 * receivers. Every entry point ends in the static isConnected, so its rules hold for all of them.
 * Nothing is cached: each call asks the system service again.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has an active, connected network, asked of Android's
 * ConnectivityManager. A null context, or no ConnectivityManager, counts as no network.
 *
 * <p>The callers reach it in several shapes: Java {@code ConnectivityChecker.INSTANCE.isConnected /
 * isNetworkAvailable / isOnline(ctx)} (also through a {@code ConnectivityChecker} variable),
 * {@code networkUtil / networkUtilInstance / NetworkUtilInstance.isConnected /
 * isNetworkAvailable(ctx)} from Java and Kotlin, and Kotlin {@code ConnectivityChecker.isConnected(ctx)}.
 * Kotlin can call a Java static method only on the class, and an instance call needs an instance
 * method, so the static checks live here and the three alias fields are a small {@link Checker}
 * whose instance methods delegate to them.
 */
public final class ConnectivityChecker {
    /**
     * Carries no state; Java calls made through it still resolve to the static methods below.
     */
    public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();
    /**
     * The three Checker aliases are one object, so they are interchangeable.
     */
    public static final Checker networkUtil = new Checker();
    public static final Checker networkUtilInstance = networkUtil;
    public static final Checker NetworkUtilInstance = networkUtil;

    private ConnectivityChecker() {
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when there is no default network, and a network that
        // is still connecting also yields false.
        NetworkInfo active = manager.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }

    /**
     * isNetworkAvailable and isOnline are plain aliases, so a change to isConnected changes them
     * too.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    /** The type of the alias fields: the same checks as instance methods. */
    public static final class Checker {
        /**
         * Private, so within the shown code only networkUtil's initialiser creates a Checker.
         */
        private Checker() {
        }

        /**
         * Instance wrappers that delegate to the static check; Checker has no isOnline.
         */
        public boolean isConnected(Context context) {
            return ConnectivityChecker.isConnected(context);
        }

        public boolean isNetworkAvailable(Context context) {
            return ConnectivityChecker.isConnected(context);
        }
    }
}
