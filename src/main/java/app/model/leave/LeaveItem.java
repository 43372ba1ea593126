/*
 * Gson fills each field from one entry. id is an int, so it reads 0 when absent, and the string
 * fields stay null. The status object reuses AssetItem.Status, so both lists expose their label
 * through getText. The date range arrives as one string and is neither split nor parsed here.
 */
package app.model.leave;

import app.model.asset.AssetItem;

import com.google.gson.annotations.SerializedName;

/**
 * One leave request in the history lists (cuti/show, cuti/cuti_hrd) and the data of ArcResponse.
 * status_code is "A", "R", "C" or "D"; status.text is the label shown.
 */
public final class LeaveItem {
    @SerializedName("id")
    private int id;
    @SerializedName("leave_type")
    private String leaveType;
    @SerializedName("leave_category")
    private String leaveCategory;
    @SerializedName("date_range")
    private String dateRange;
    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("status")
    private AssetItem.Status status;

    public final int getId() {
        return id;
    }

    public final String getLeaveType() {
        return leaveType;
    }

    public final String getLeaveCategory() {
        return leaveCategory;
    }

    public final String getDateRange() {
        return dateRange;
    }

    public final String getStatusCode() {
        return statusCode;
    }

    public final AssetItem.Status getStatus() {
        return status;
    }
}
