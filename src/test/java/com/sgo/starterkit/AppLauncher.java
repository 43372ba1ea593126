/*
 * A manual tool that runs as a test: it starts the local BackendServer, builds one activity and
 * prints each screen it shows. show waits for pending work, prints the visible view tree through
 * dump, then tries to render the window to a PNG. With launch.login set, it types the credentials,
 * waits for the next started activity and shows that one too.
 */
package com.sgo.starterkit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric against the backend stand-in and prints its screen: the view
 * tree with ids and texts, and a PNG where native graphics loads. Surefire's default patterns skip
 * it; start it with
 *   mvn test -Dtest=AppLauncher [-Dlaunch.activity=FQCN] [-Dlaunch.login=EMAIL:PASSWORD]
 * With launch.login the login form is filled and sent, and the screen the app opens is printed too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppLauncher {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        BackendServer server = AppHost.startBackend();
        System.out.println("backend stand-in at " + server.baseUrl());
        // Any Activity class name works here; the unchecked cast below is why the method
        // suppresses warnings.
        String name = System.getProperty("launch.activity", "com.example.sgostarterkit.Activity.LoginsActivity");
        Activity a = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name)).setup().get();
        // Idles the looper once so work posted during setup has run before printing.
        AppHost.await(() -> true);
        show(a);
        String login = System.getProperty("launch.login", "");
        if (!login.isEmpty()) {
            // Split at the first colon only, so the password may itself contain colons; a value
            // with no colon leaves no user[1] and throws.
            String[] user = login.split(":", 2);
            ((TextView) a.findViewById(R.id.et_emailLogin)).setText(user[0]);
            ((TextView) a.findViewById(R.id.et_passLogin)).setText(user[1]);
            a.findViewById(R.id.button_login).performClick();
            // Waits, within AppHost.await's limit, for the login reply to start the next screen.
            android.content.Intent next = AppHost.nextStarted(a);
            System.out.println("login opened " + next.getComponent().getClassName());
            // The recorded intent is replayed into a new controller, because Robolectric records a
            // started activity without launching it.
            show(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get());
        }
        server.stop();
    }

    private static void show(Activity a) {
        AppHost.await(() -> true);
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getName());
        dump(root, 0);
        try {
            // Output folder comes from launch.out, defaulting to target/screenshots; one PNG per
            // activity class name, overwritten on each run.
            File out = new File(System.getProperty("launch.out", "target/screenshots"), a.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            // Any failure here, such as a zero-size root or missing native graphics, is caught
            // below and only printed.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screenshot -> " + out.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("no screenshot (" + e + ")");
        }
    }

    private static void dump(View v, int depth) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids without a resource entry throw here, and the name is then just left out.
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
            }
        }
        // TextView also covers Button and EditText, so their text is printed as well.
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first, with two spaces of indent per level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
