package app.model2;

import java.util.ArrayList;

/**
 * Getters hand back the stored list and objects directly, so callers share them.
 */
public final class AttendanceRecord {
    @d8.c_2("checkedin_time")
    private String checkedInTime;
    @d8.c_2("checkedout_time")
    private String checkedOutTime;
    @d8.c_2("created_at")
    private String createdAt;
    /**
     * An int, so it reads 0 when never assigned.
     */
    @d8.c_2("id")
    private int id;
    @d8.c_2("notes")
    private String notes;
    @d8.c_2("projects")
    private ArrayList<ProjectProgress> projects;
    @d8.c_2("status")
    private String status;
    @d8.c_2("user")
    private UserInfo user;
    /**
     * userId, attendanceType and approval are stored but have no getter here.
     */
    @d8.c_2("user_id")
    private String userId;
    @d8.c_2("attendance_type")
    private String attendanceType;
    @d8.c_2("approval")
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
