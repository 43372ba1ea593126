/*
 * Gson maps one user-to-project assignment into this class. It exposes the assignment id and the
 * project name, and uses all four fields for equality, hashing and text. The field order in these
 * methods differs from the declaration order, but equals and hashCode share the same order.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectAssignment {
    /**
     * Ids arrive as strings; projectId and userId have no getters.
     */
    @SerializedName("assign_id")
    private String assignId;
    @SerializedName("project_id")
    private String projectId;
    @SerializedName("project_name")
    private String projectName;
    @SerializedName("user_id")
    private String userId;

    public final String getAssignId() {
        return assignId;
    }

    public final String getProjectName() {
        return projectName;
    }


    /**
     * Checks assignId, userId, projectId and projectName in that order and returns false at the
     * first mismatch; nulls compare equal to nulls.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProjectAssignment)) {
            return false;
        } else {
            ProjectAssignment that = (ProjectAssignment) other;
            if (!Intrinsics.areEqual(this.assignId, that.assignId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.projectId, that.projectId)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.projectName, that.projectName);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the equals order. For example, hashes 1, 0, 0, 0 give 1*31*31*31 = 29791; a null
        // field throws instead.
        int result = this.assignId.hashCode();
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.projectId.hashCode();
        return result * 31 + this.projectName.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label ResultProjectList, then the four fields.
        return "ResultProjectList(assignId=" + this.assignId + ", userId=" + this.userId + ", projectId=" + this.projectId + ", projectName=" + this.projectName + ")";
    }
}
