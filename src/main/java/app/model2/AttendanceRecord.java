/*
 * Gson maps one attendance record into this class: check-in and check-out times, notes, status,
 * the nested user, and the progress entries of its projects. It overrides neither equals nor
 * hashCode, so two records are equal only if they are the same object.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AttendanceRecord {
    @SerializedName("checkedin_time")
    private String checkedInTime;
    @SerializedName("checkedout_time")
    private String checkedOutTime;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Defaults to 0 when the JSON omits the key.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("notes")
    private String notes;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList here. The getter returns this same list,
     * and changes a caller makes through it show up in the record.
     */
    @SerializedName("projects")
    private ArrayList<ProjectProgress> projects;
    @SerializedName("status")
    private String status;
    /**
     * Nested object that Gson builds from the "user" JSON object; it is null if the key is
     * missing.
     */
    @SerializedName("user")
    private UserInfo user;
    @SerializedName("user_id")
    private String userId;
    /**
     * Neither this field nor approval has a getter.
     */
    @SerializedName("attendance_type")
    private String attendanceType;
    @SerializedName("approval")
    private String approval;

    public final String getCheckedInTime() {
        return checkedInTime;
    }

    public final String getCheckedOutTime() {
        return checkedOutTime;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final int getId() {
        return id;
    }

    public final String getNotes() {
        return notes;
    }

    public final ArrayList<ProjectProgress> getProjects() {
        return projects;
    }

    public final String getStatus() {
        return status;
    }

    public final UserInfo getUser() {
        return user;
    }
}
