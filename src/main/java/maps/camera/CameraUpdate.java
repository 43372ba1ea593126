package maps.camera;

import a4.NullChecks;

import j4.ObjectWrapper;

/**
 * Holds a non-null ObjectWrapper. The constructor is package-private, so only maps.camera code
 * creates one.
 */
public final class CameraUpdate {
    private final ObjectWrapper delegate;

    CameraUpdate(ObjectWrapper delegate) {
        this.delegate = NullChecks.checkNotNull(delegate);
    }

    public final ObjectWrapper getDelegate() {
        return this.delegate;
    }
}
