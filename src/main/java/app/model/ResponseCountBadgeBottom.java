/*
 * Gson fills errCode, which getCode reads, and count. count stays a String, so turning it into a
 * badge number needs parsing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to fo/get-pending-requests: err_code ("0000" = success) and the number of pending requests
 * as text under "count".
 */
public final class ResponseCountBadgeBottom {
    @SerializedName("err_code")
    private String errCode;
    @SerializedName("count")
    private String count;

    public final String getCode() {
        return errCode;
    }

    public final String getCount() {
        return count;
    }
}
