/*
 * Gson fills each field from one entry. id is an int and reads 0 when absent, while the string
 * fields stay null. As in ReimburseItem, status is the code string and the label comes from a
 * status_info object, whose type is borrowed from ReimburseItem.StatusInfo. quantity is carried as
 * text, so counting or summing it needs parsing first.
 */
package app.model.transport;

import app.model.reimburse.ReimburseItem;

import com.google.gson.annotations.SerializedName;

/**
 * One transport ("jasa") request in the history lists (transport/show, cuti/transport_ga). status is
 * "A", "R", "C" or "D"; status_info.label is the label shown.
 */
public final class TransportItem {
    @SerializedName("id")
    private int id;
    @SerializedName("description")
    private String description;
    @SerializedName("location")
    private String location;
    @SerializedName("reason")
    private String reason;
    @SerializedName("quantity")
    private String quantity;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private String status;
    @SerializedName("status_info")
    private ReimburseItem.StatusInfo statusInfo;

    public final int getId() {
        return id;
    }

    public final String getDescription() {
        return description;
    }

    public final String getLocation() {
        return location;
    }

    public final String getReason() {
        return reason;
    }

    public final String getQuantity() {
        return quantity;
    }

    public final String getDate() {
        return date;
    }

    public final String getStatus() {
        return status;
    }

    public final ReimburseItem.StatusInfo getStatusInfo() {
        return statusInfo;
    }
}
