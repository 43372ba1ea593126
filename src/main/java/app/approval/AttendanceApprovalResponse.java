/*
 * Gson fills only err_code and ignores the reply's other keys; the getter is null if err_code is
 * absent.
 */
package app.approval;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to attendances/approve-attendance and attendances/reject-attendance.
 */
public final class AttendanceApprovalResponse {
    @SerializedName("err_code")
    private String errCode;

    public final String getErrCode() {
        return errCode;
    }
}
