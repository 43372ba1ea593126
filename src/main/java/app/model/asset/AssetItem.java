/*
 * Gson fills each field from one list entry. id is an int, so a missing or null id reads as 0,
 * while the other fields stay null. The entry carries two status values: statusCode holds the
 * short code, while status is a nested object whose text is the label. LeaveItem reuses that
 * nested type.
 */
package app.model.asset;

import com.google.gson.annotations.SerializedName;

/**
 * One asset request in the history lists (asset/show, cuti/asset_ga). status_code is "A", "R",
 * "C" or "D"; status.text is the label shown.
 */
public final class AssetItem {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("code")
    private String code;
    @SerializedName("location")
    private String location;
    @SerializedName("date")
    private String date;
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("status")
    private Status status;

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getCode() {
        return code;
    }

    public final String getLocation() {
        return location;
    }

    public final String getDate() {
        return date;
    }

    public final String getStatusCode() {
        return statusCode;
    }

    public final Status getStatus() {
        return status;
    }

    /**
     * The "status" object of an asset or leave item; the adapters show its text.
     */
    public static final class Status {
        /**
         * Null when the status object has no text key.
         */
        @SerializedName("text")
        private String text;

        public final String getText() {
            return text;
        }
    }
}
