// Stand-in for Play services' com.google.android.gms.common.api.Api (play-services-base, not
// served here), only as far as the unused app/sms copy needs to compile: Api(name, builder, key),
// Api.AbstractClientBuilder with buildClient(...), Api.ApiOptions.NoOptions, Api.ClientKey.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O extends Api.ApiOptions> {

    private final String name;
    private final AbstractClientBuilder<?, O> clientBuilder;
    private final ClientKey<?> clientKey;

    /**
     * A null builder or key is stored as it is here, while the real Api rejects either with a
     * NullPointerException.
     */
    public <C> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }

    public static final class ClientKey<C> {
        public ClientKey() {
        }
    }

    public abstract static class AbstractClientBuilder<T, O> {
        public abstract T buildClient(Context context, Looper looper, ClientSettings clientSettings,
                O options, ConnectionCallbacks connectionCallbacks,
                OnConnectionFailedListener connectionFailedListener);
    }
}
