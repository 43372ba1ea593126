/*
 * Gson fills each field from one entry. id is an int and reads 0 when absent, while the rest stay
 * null. Unlike AssetItem and LeaveItem, the field named status here is the plain code string, and
 * the label sits in a separate status_info object, so the status getters do not mean the same
 * thing across item types. amount is kept as text, not a number.
 */
package app.model.reimburse;

import com.google.gson.annotations.SerializedName;

/**
 * One reimbursement ("rembes") request in the history lists (reimburse/show, cuti/re imburse_ga).
 * status is "A", "R", "C" or "D"; status_info.label is the label shown.
 */
public final class ReimburseItem {
    @SerializedName("id")
    private int id;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private String amount;
    @SerializedName("date")
    private String date;
    @SerializedName("status")
    private String status;
    @SerializedName("status_info")
    private StatusInfo statusInfo;

    public final int getId() {
        return id;
    }

    public final String getDescription() {
        return description;
    }

    public final String getType() {
        return type;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getDate() {
        return date;
    }

    public final String getStatus() {
        return status;
    }

    public final StatusInfo getStatusInfo() {
        return statusInfo;
    }

    /**
     * The "status_info" object of a reimbursement or transport item; the adapters show its label.
     */
    public static final class StatusInfo {
        /**
         * Null when status_info has no label key.
         */
        @SerializedName("label")
        private String label;

        public final String getLabel() {
            return label;
        }
    }
}
