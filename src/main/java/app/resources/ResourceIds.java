package app.resources;

/**
 * Holds one resource id, assigned once in the static initializer when the class loads.
 */
public final class ResourceIds {
    static {
        final int resourceId = 2131165350;
        RESOURCE_ID = resourceId;
    }

    public static final int RESOURCE_ID;
}
