/*
 * Gson maps one project's progress entry into this class: its id, name, date and percentage. Only
 * the name and the percentage have getters, while equality, hashing and text cover all four
 * fields.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectProgress {
    @SerializedName("progress_date")
    private String progressDate;
    /**
     * The percentage is kept as a string, as in the JSON, so a caller must parse it before
     * comparing it as a number.
     */
    @SerializedName("progress_percentage")
    private String progressPercentage;
    @SerializedName("project_id")
    private String projectId;
    @SerializedName("project_name")
    private String projectName;

    public final String getProgressPercentage() {
        return progressPercentage;
    }

    public final String getProjectName() {
        return projectName;
    }

    /**
     * Compares projectId, projectName, progressDate and progressPercentage in that order, with
     * nulls allowed.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProjectProgress)) {
            return false;
        } else {
            ProjectProgress that = (ProjectProgress) other;
            if (!Intrinsics.areEqual(this.projectId, that.projectId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.projectName, that.projectName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.progressDate, that.progressDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.progressPercentage, that.progressPercentage);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the equals field order. A null field throws, and equal hashes 1, 1, 1, 1 give
        // ((1*31+1)*31+1)*31+1 = 30784.
        int result = this.projectId.hashCode();
        result = result * 31 + this.projectName.hashCode();
        result = result * 31 + this.progressDate.hashCode();
        return result * 31 + this.progressPercentage.hashCode();
    }

    @Override
    public String toString() {
        // Prints the label DetailProjectList, then the four fields.
        return "DetailProjectList(projectId=" + this.projectId + ", projectName=" + this.projectName + ", progressDate=" + this.progressDate + ", progressPercentage=" + this.progressPercentage + ")";
    }
}
