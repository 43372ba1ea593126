// Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served
// here). Members the app calls: getInstance(), setConfigSettingsAsync, setDefaultsAsync(int),
// fetchAndActivate(), activate(), addOnConfigUpdateListener, getString(key).
// No server: values come from the app's defaults XML (<defaultsMap><entry><key/><value/></entry>),
// read through the running Application, and from values a run sets with setValue(key, value).
//   setValue(k, v)      stores v as the "fetched" value of k and tells every registered
//                       ConfigUpdateListener (onUpdate with {k}), as a real-time update would.
//   fetchAndActivate()  makes every fetched value active; result true when something changed.
//   activate()          the same, without a fetch.
//   getString(k)        active value, else default, else "".
//   reset()             (static) forgets the instance, for a fresh state between tests.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Stored only, so no fetch is ever throttled here, while Firebase uses the minimum fetch
     * interval to limit how often it fetches.
     */
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Test hook: drops the instance with all its values and listeners. */
    public static synchronized void reset() {
        instance = null;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the entries of the XML resource, read via the Application. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Defaults are read through the running Application, and with none, such as in a plain JVM
        // test, the task fails, while Firebase reads them with the context it was created with.
        Context context = ActivityThread.currentApplication();
        if (context == null) {
            return Tasks.forException(new IllegalStateException("no Application to read defaults from"));
        }
        Map<String, String> parsed;
        try {
            parsed = parseDefaults(context, resourceId);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    private static Map<String, String> parseDefaults(Context context, int resourceId) throws Exception {
        Map<String, String> result = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String key = null;
            String value = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = (key == null ? "" : key) + parser.getText();
                    } else if ("value".equals(tag)) {
                        value = (value == null ? "" : value) + parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        result.put(key.trim(), value != null ? value : "");
                    }
                    tag = null;
                }
            }
        } finally {
            parser.close();
        }
        return result;
    }

    /**
     * No server fetch happens here, so the result depends only on values given through setValue.
     */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public Task<Boolean> activate() {
        boolean changed;
        synchronized (this) {
            changed = false;
            for (Map.Entry<String, String> e : fetched.entrySet()) {
                if (!Objects.equals(active.get(e.getKey()), e.getValue())) {
                    changed = true;
                }
            }
            // Active values are merged, so a key stays active from earlier activations, while
            // Firebase replaces the whole active config with the fetched one.
            active.putAll(fetched);
        }
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        listeners.add(listener);
        return new ConfigUpdateListenerRegistration() {
            @Override
            public void remove() {
                listeners.remove(listener);
            }
        };
    }

    /**
     * Test/run hook standing for a value published on the server: stores it as fetched (active
     * after activate()/fetchAndActivate()) and calls onUpdate on every registered listener,
     * on the calling thread.
     */
    public void setValue(String key, String value) {
        synchronized (this) {
            fetched.put(key, value);
        }
        Set<String> keys = Collections.unmodifiableSet(new HashSet<>(Collections.singleton(key)));
        for (ConfigUpdateListener l : new ArrayList<>(listeners)) {
            l.onUpdate(new ConfigUpdate(keys));
        }
    }
}
