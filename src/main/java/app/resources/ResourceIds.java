/*
 * Holds one fixed int resource id, assigned once in a static initializer.
 */
package app.resources;

public final class ResourceIds {
    static {
        RESOURCE_ID = 2131165350;
    }

    public static final int RESOURCE_ID;
}
