/*
 * Gson maps one check-in or check-out log entry into this class, including its coordinates, note,
 * photo, timestamps and per-project progress list. Getters expose some fields, while equals,
 * hashCode and toString use all eleven. Equality is field by field and tolerates nulls, but
 * hashing dereferences every reference field.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AttendanceLog {
    /**
     * Coordinates arrive as strings, not numbers, so a caller must parse them before doing any
     * arithmetic.
     */
    @SerializedName("checked_latitude")
    private String checkedLatitude;
    @SerializedName("checked_longitude")
    private String checkedLongitude;
    @SerializedName("checked_notes")
    private String checkedNotes;
    /**
     * Has no getter, so within this class only equals, hashCode and toString read it.
     */
    @SerializedName("checked_photo")
    private String checkedPhoto;
    @SerializedName("checked_time")
    private String checkedTime;
    @SerializedName("checked_type")
    private String checkedType;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Stays 0 if the JSON has no id key, because the field is a primitive int.
     */
    @SerializedName("id")
    private int id;
    /**
     * Each element is a ProjectProgress; the list stays null if the key is absent.
     */
    @SerializedName("projects")
    private List<ProjectProgress> projects;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("user_id")
    private String userId;

    public final String getCheckedLatitude() {
        return checkedLatitude;
    }

    public final String getCheckedLongitude() {
        return checkedLongitude;
    }

    public final String getCheckedNotes() {
        return checkedNotes;
    }

    public final String getCheckedTime() {
        return checkedTime;
    }

    public final String getCheckedType() {
        return checkedType;
    }

    /**
     * Checks fields in a fixed order, stopping at the first mismatch. The id field is compared
     * with != because it is a primitive, and every other field goes through null-tolerant
     * Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AttendanceLog)) {
            return false;
        } else {
            AttendanceLog that = (AttendanceLog) other;
            if (!Intrinsics.areEqual(this.checkedTime, that.checkedTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updatedAt, that.updatedAt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedPhoto, that.checkedPhoto)) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedType, that.checkedType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedLatitude, that.checkedLatitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
                return false;
            } else if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedLongitude, that.checkedLongitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.checkedNotes, that.checkedNotes)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.projects, that.projects);
            }
        }
    }

    public final int getId() {
        return id;
    }

    public final List<ProjectProgress> getProjects() {
        return projects;
    }

    /**
     * Follows the same field order as equals. Each reference field's hashCode is called directly,
     * so any null field throws NullPointerException, while id is added as its raw int value.
     */
    @Override
    public int hashCode() {
        int result = this.checkedTime.hashCode();
        result = result * 31 + this.updatedAt.hashCode();
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.checkedPhoto.hashCode();
        result = result * 31 + this.checkedType.hashCode();
        result = result * 31 + this.checkedLatitude.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + this.id;
        result = result * 31 + this.checkedLongitude.hashCode();
        result = result * 31 + this.checkedNotes.hashCode();
        return result * 31 + this.projects.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label ResultsAttendanceLog, then all eleven fields in equals order.
        return "ResultsAttendanceLog(checkedTime=" + this.checkedTime + ", updatedAt=" + this.updatedAt + ", userId=" + this.userId + ", checkedPhoto=" + this.checkedPhoto + ", checkedType=" + this.checkedType + ", checkedLatitude=" + this.checkedLatitude + ", createdAt=" + this.createdAt + ", id=" + this.id + ", checkedLongitude=" + this.checkedLongitude + ", checkedNotes=" + this.checkedNotes + ", projects=" + this.projects + ")";
    }
}
