/*
 * Gson fills every field from the JSON key in its @SerializedName, and the getters return them
 * unchanged, so any key missing from a row reads as null, the Integer id included. The first
 * fields describe the requester and the request's state, the last five the leave itself.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

/**
 * One pending leave request in the approval list (cuti/pending2). status is "WA", "AL", "RJ",
 * "AP" or "RH"; created_at is "yyyy-MM-dd HH:mm:ss" and its first 10 characters group the rows.
 */
public final class ApprovalItem {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("nik")
    private String nik;
    @SerializedName("role")
    private String role;
    @SerializedName("status")
    private String status;
    @SerializedName("date")
    private String date;
    /**
     * Grouping relies on the "yyyy-MM-dd HH:mm:ss" shape: characters 0 to 10 are exactly the date
     * part, so two requests made the same day share a group.
     */
    @SerializedName("created_at")
    private String createdAt;
    // The leave details DetailApprovalActivity shows (start/end "yyyy-MM-dd", days, type code).
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("reason")
    private String reason;
    /**
     * A String, so any arithmetic on the day count needs the caller to parse it first.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("leave_type")
    private String leaveType;

    public final Integer getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getCode() {
        return code;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getEmail() {
        return email;
    }

    public final String getNik() {
        return nik;
    }

    public final String getRole() {
        return role;
    }

    public final String getStatus() {
        return status;
    }

    public final String getDate() {
        return date;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getReason() {
        return reason;
    }

    public final String getAmount() {
        return amount;
    }

    public final String getLeaveType() {
        return leaveType;
    }
}
