/*
 * Gives typed access to an approval attendance layout whose root is a LinearLayout, with public
 * final fields for its text views and for the root itself. The static bind method looks up seven
 * children by id in a fixed order and stops at the first one that is absent. Otherwise it hands
 * them to the private constructor; a missing child ends in a NullPointerException naming its
 * resource.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ApprovalAttendanceBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView photoProfile;

    /**
     * The same object as the root view, exposed publicly under this name; it is not looked up by
     * id.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView stepStatus;

    @NonNull
    public final TextView tvAtendanceApp;

    @NonNull
    public final TextView tvAttendanceRequest;

    @NonNull
    public final TextView tvDateApproval;

    @NonNull
    public final TextView tvDateGrouping;

    @NonNull
    public final TextView tvNamaApprovalAttendance;

    private ApprovalAttendanceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView photoProfile, @NonNull LinearLayout root,
            @NonNull TextView stepStatus, @NonNull TextView tvAtendanceApp,
            @NonNull TextView tvAttendanceRequest, @NonNull TextView tvDateApproval,
            @NonNull TextView tvDateGrouping, @NonNull TextView tvNamaApprovalAttendance) {
        this.rootView = rootView;
        this.photoProfile = photoProfile;
        this.root = root;
        this.stepStatus = stepStatus;
        this.tvAtendanceApp = tvAtendanceApp;
        this.tvAttendanceRequest = tvAttendanceRequest;
        this.tvDateApproval = tvDateApproval;
        this.tvDateGrouping = tvDateGrouping;
        this.tvNamaApprovalAttendance = tvNamaApprovalAttendance;
    }

    @NonNull
    public static ApprovalAttendanceBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so a break leaves the failing id behind for the error
        // message.
        int id;
        missingId: {
            id = R.id.photo_profile;
            TextView photoProfile = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (photoProfile == null) {
                break missingId;
            }

            // The root is cast here, between two lookups. A root that is not a LinearLayout
            // therefore throws ClassCastException once photo_profile has been found and before
            // step_status is looked up.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.step_status;
            TextView stepStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stepStatus == null) {
                break missingId;
            }

            id = R.id.tv_atendance_app;
            TextView tvAtendanceApp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAtendanceApp == null) {
                break missingId;
            }

            id = R.id.tv_attendance_request;
            TextView tvAttendanceRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAttendanceRequest == null) {
                break missingId;
            }

            id = R.id.tv_date_approval;
            TextView tvDateApproval = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateApproval == null) {
                break missingId;
            }

            id = R.id.tv_date_grouping;
            TextView tvDateGrouping = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateGrouping == null) {
                break missingId;
            }

            id = R.id.tv_nama_approval_attendance;
            TextView tvNamaApprovalAttendance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNamaApprovalAttendance == null) {
                break missingId;
            }

            // rootView is cast a second time for the private field; both casts yield the same
            // object as the root field.
            return new ApprovalAttendanceBinding((LinearLayout) rootView, photoProfile, root,
                    stepStatus, tvAtendanceApp, tvAttendanceRequest, tvDateApproval, tvDateGrouping,
                    tvNamaApprovalAttendance);
        }
        // For example, when tv_date_approval is absent the block breaks with id set to it, and the
        // four views found before it are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
