/*
 * Static factory that returns a new SmsRetrieverClientImpl, typed as SmsRetrieverClient, for each
 * Context passed in.
 */
package app.sms;

import android.content.Context;

import smsclient.SmsRetrieverClientImpl;

public final class SmsRetriever {
    /**
     * Returns a new {@link SmsRetrieverClient}.
     */
    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClientImpl(context);
    }
}
