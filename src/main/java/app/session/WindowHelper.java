/*
 * configureWindow takes a Window and leaves it unchanged, since its body is empty.
 */
package app.session;

import android.view.Window;

public class WindowHelper {
    public static void configureWindow(Window window) {
    }
}
