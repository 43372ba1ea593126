/*
 * Gson fills the five String fields from their JSON keys. Each value then has two read paths, a
 * getX() getter and a bare-name accessor, and both return the same field. Every field is a String,
 * so the whole item serializes along with it.
 */
package app.reimburse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reimbursement of reimburses/index. type is "PJ" or "NP", status "SB", "AP" or "WA";
 * created_at is "yyyy-MM-dd HH:mm:ss" and range_date "yyyy-MM-dd". Serializable because the list
 * travels in a Bundle.
 */
public final class ReimbursItem implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private String status;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("range_date")
    private String rangeDate;
    @SerializedName("description")
    private String description;

    public final String getType() {
        return type;
    }

    public final String type() {
        return type;
    }

    public final String getStatus() {
        return status;
    }

    public final String status() {
        return status;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    /**
     * date() returns created_at, which includes the time part. The date-only value is range_date,
     * returned by rangeDate().
     */
    public final String date() {
        return createdAt;
    }

    public final String rangeDate() {
        return rangeDate;
    }

    public final String description() {
        return description;
    }
}
