/*
 * Wraps an inflated row view in a holder whose final fields point at its child views, so callers
 * do not repeat id lookups. The static bind method looks up each required child by id in a fixed
 * order. It stops at the first child that is absent and reports it through a NullPointerException
 * naming that resource. Otherwise it hands every found view to the private constructor. The root
 * must be a RelativeLayout, and it also fills the content field instead of being found by id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class AttendanceApprovalItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView photoProfile;

    /**
     * This is the same object as rootView, because bind fills it by casting the root, so the
     * layout needs no separate child for this field.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView stepStatus;

    @NonNull
    public final TextView attendanceApp;

    @NonNull
    public final TextView attendanceRequest;

    @NonNull
    public final TextView approvalDate;

    @NonNull
    public final TextView approvalName;

    private AttendanceApprovalItemBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView photoProfile,
        @NonNull RelativeLayout content,
        @NonNull TextView stepStatus,
        @NonNull TextView attendanceApp,
        @NonNull TextView attendanceRequest,
        @NonNull TextView approvalDate,
        @NonNull TextView approvalName
    ) {
        this.rootView = rootView;
        this.photoProfile = photoProfile;
        this.content = content;
        this.stepStatus = stepStatus;
        this.attendanceApp = attendanceApp;
        this.attendanceRequest = attendanceRequest;
        this.approvalDate = approvalDate;
        this.approvalName = approvalName;
    }

    /**
     * Each step writes its id into id before searching, so whichever check fails, the id left
     * behind names that view. Example: if photo_profile, step_status and tv_atendance_app are
     * found but tv_attendance_request is not, the block exits with id equal to
     * R.id.tv_attendance_request. The message then ends in that resource's name, of the form
     * package:id/tv_attendance_request, and the later ids are never checked.
     */
    @NonNull
    public static AttendanceApprovalItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.photo_profile;
            TextView photoProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (photoProfile == null) {
                break missingId;
            }

            // The cast runs only after photo_profile is found. A root that is not a RelativeLayout
            // therefore fails here with ClassCastException rather than with the missing-view
            // message.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.step_status;
            TextView stepStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepStatus == null) {
                break missingId;
            }

            id = R.id.tv_atendance_app;
            TextView attendanceApp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (attendanceApp == null) {
                break missingId;
            }

            id = R.id.tv_attendance_request;
            TextView attendanceRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (attendanceRequest == null) {
                break missingId;
            }

            id = R.id.tv_date_approval;
            TextView approvalDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (approvalDate == null) {
                break missingId;
            }

            id = R.id.tv_nama_approval_attendance;
            TextView approvalName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (approvalName == null) {
                break missingId;
            }

            // This is reached only when all five lookups returned views. The root cast repeats the
            // one already used for content.
            return new AttendanceApprovalItemBinding((RelativeLayout) rootView, photoProfile, content,
                stepStatus, attendanceApp, attendanceRequest, approvalDate, approvalName);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the error
        // shows the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
