/*
 * Gson reads the message field; it stays null if the results object has no message.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The notification that notification/view returns under "results".
 */
public final class NotificationItem {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return message;
    }
}
