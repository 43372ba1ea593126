// Stand-in for the Play services SMS Retriever's client implementation (the unused app/sms copy
// names it smsclient.SmsRetrieverClientImpl; not served here). startSmsRetriever() succeeds at
// once; no SMS ever arrives on this host.
package smsclient;

import android.content.Context;

import app.sms.SmsRetrieverClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClientImpl extends SmsRetrieverClient {

    public SmsRetrieverClientImpl(Context context) {
        super(context);
    }

    @Override
    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
