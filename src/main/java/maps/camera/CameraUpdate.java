package maps.camera;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Holds a non-null IObjectWrapper. The constructor is package-private, so only maps.camera code
 * creates one.
 */
public final class CameraUpdate {
    private final IObjectWrapper delegate;

    CameraUpdate(IObjectWrapper delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final IObjectWrapper getDelegate() {
        return this.delegate;
    }
}
