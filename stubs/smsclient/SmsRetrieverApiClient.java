// Stand-in for the Play services SMS Retriever's internal connection client (the unused app/sms
// copy names it smsclient.SmsRetrieverApiClient; not served here). Holds what it is built with.
package smsclient;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public class SmsRetrieverApiClient {

    private final Context context;
    private final Looper looper;

    /**
     * The client settings and both callbacks are ignored, and no connection is made, so neither
     * callback ever runs, unlike the Play services client.
     */
    public SmsRetrieverApiClient(Context context, Looper looper, ClientSettings clientSettings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.looper = looper;
    }
}
