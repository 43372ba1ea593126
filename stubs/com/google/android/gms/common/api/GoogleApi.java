// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi (play-services-base,
// not served here), as far as the unused app/sms copy needs: the constructor
// (Context, Api, options, Settings) and GoogleApi.Settings.DEFAULT_SETTINGS.
package com.google.android.gms.common.api;

import android.content.Context;

public abstract class GoogleApi<O extends Api.ApiOptions> {

    private final Context context;
    private final Api<O> api;
    private final O options;

    /**
     * The settings argument is ignored here, while the real GoogleApi takes its looper and
     * exception mapper from it.
     */
    protected GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
        this.options = options;
    }

    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }
}
