/*
 * Gson fills rows from the JSON. As a String it needs parsing before any numeric use, and it stays
 * null if absent.
 */
package app.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "pending_attendances" and "pending_timeoffs" objects of the login reply: "rows" is the count
 * of requests waiting, as text.
 */
public final class PendingItems {
    @SerializedName("rows")
    private String rows;

    public final String getRows() {
        return rows;
    }
}
