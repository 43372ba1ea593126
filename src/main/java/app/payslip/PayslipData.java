/*
 * Gson fills status and createdAt. Each is exposed twice, through a getter and a short alias that
 * return the same field.
 */
package app.payslip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One payslip of payslips/index. status is "OP" or "CL"; created_at is "yyyy-MM-dd HH:mm:ss".
 * Serializable because the list travels in a Bundle; sorted by created_at, oldest first.
 */
public final class PayslipData implements Serializable, Comparable<PayslipData> {
    @SerializedName("status")
    private String status;
    @SerializedName("created_at")
    private String createdAt;

    public final String getStatus() {
        return status;
    }

    public final String code() {
        return status;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final String date() {
        return createdAt;
    }

    @Override
    public int compareTo(PayslipData other) {
        // A missing created_at sorts first.
        if (createdAt == null) {
            return other.createdAt == null ? 0 : -1;
        }
        // Plain String comparison is chronological here because the created_at pattern is
        // fixed-width and zero-padded, so text order matches time order; for example, month 09
        // sorts before 10.
        return other.createdAt == null ? 1 : createdAt.compareTo(other.createdAt);
    }
}
