/*
 * Factory that the GoogleApi framework reaches through the Api declared in SmsRetrieverClient,
 * used to create the underlying SmsRetrieverApiClient connection object.
 */
package app.sms;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api.AbstractClientBuilder;
import com.google.android.gms.common.api.Api.ApiOptions.NoOptions;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import smsclient.SmsRetrieverApiClient;

final class SmsRetrieverClientBuilder extends AbstractClientBuilder<SmsRetrieverApiClient, NoOptions> {

    @Override public final SmsRetrieverApiClient buildClient(
            Context context, Looper looper, ClientSettings clientSettings,
            NoOptions noOptions, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        // Forwards the context, looper, settings and both connection callbacks unchanged. The
        // NoOptions argument is dropped because the Api carries no options.
        return new SmsRetrieverApiClient(
                context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
