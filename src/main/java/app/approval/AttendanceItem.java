/*
 * Gson fills each field from its @SerializedName key and the getters return them as read, so a
 * missing key gives null, the Integer id included. type, date and request are plain strings that
 * this class never parses or checks.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

/**
 * One pending attendance request in the approval list (attendances/pending-request-attendances).
 * status is "WA", "AL", "RJ" or "AP".
 */
public final class AttendanceItem {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private String status;
    @SerializedName("date")
    private String date;
    @SerializedName("request")
    private String request;

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    public final String getStatus() {
        return status;
    }

    public final String getDate() {
        return date;
    }

    public final String getRequest() {
        return request;
    }
}
