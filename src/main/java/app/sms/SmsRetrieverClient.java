/*
 * Base for clients of the GoogleApi framework. It describes one Api that takes no options and
 * builds its connection through SmsRetrieverClientBuilder under a shared ClientKey. Subclasses
 * supply startSmsRetriever, which reports completion through a Task.
 */
package app.sms;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.Api.ApiOptions.NoOptions;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import smsclient.SmsRetrieverApiClient;

public abstract class SmsRetrieverClient extends GoogleApi<NoOptions> {

    private static final ClientKey<SmsRetrieverApiClient> CLIENT_KEY =
            new ClientKey<>();
    private static final AbstractClientBuilder<SmsRetrieverApiClient, NoOptions> CLIENT_BUILDER =
            new SmsRetrieverClientBuilder();
    private static final Api<NoOptions> API =
            new Api<>("SmsRetriever.API", CLIENT_BUILDER, CLIENT_KEY);

    public SmsRetrieverClient(Context context) {
        // Null stands in for the absent NoOptions value, and the default settings come from
        // GoogleApi.Settings.
        super(context, API, null, Settings.DEFAULT_SETTINGS);
    }

    public abstract Task<Void> startSmsRetriever();
}
