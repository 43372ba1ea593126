/*
 * Holds three fixed integer resource identifiers as public compile-time constants.
 */
package app.ids;

public final class ResourceIds {public static final int primaryResId = 0x7F03002B;

public static final int secondaryResId = 0x7F03024E;

public static final int tertiaryResId = 0x7F03032E;
}
