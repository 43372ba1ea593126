/*
 * Gson maps err_code and the results object. results is a single NotificationItem, not a list, and
 * is null when absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to notification/view: err_code ("0000" = success) and the notification under "results".
 */
public final class NotificationView {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("results")
    private NotificationItem results;

    public final String getErrCode() {
        return errCode;
    }

    public final NotificationItem getResults() {
        return results;
    }
}
