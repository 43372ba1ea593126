/*
 * Binds the same nine view ids as the approval detail binding, under the same field names and
 * types, again with a NestedScrollView root. Construction goes only through bind, which resolves
 * each child by id in a fixed order. bind either returns a complete binding or throws a
 * NullPointerException naming the first absent id, so no field is left null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

public final class ApprovalRequestListBinding {
    /**
     * The root in its declared type; set once from the argument of bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cvApprovalStatus;

    @NonNull
    public final TextView photoProfileDetailApprove;

    /**
     * Bound as a plain RecyclerView; nothing here attaches an adapter, so rows appear only once a
     * caller does so.
     */
    @NonNull
    public final RecyclerView rvListApprovalrequest;

    @NonNull
    public final TextView tvApprovalStatus;

    @NonNull
    public final TextView tvDateRequest;

    @NonNull
    public final TextView tvDayRequest;

    @NonNull
    public final TextView tvNameDetailApprove;

    @NonNull
    public final TextView tvPositionDetailApprove;

    @NonNull
    public final TextView tvRequestType;

    private ApprovalRequestListBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cvApprovalStatus, @NonNull TextView photoProfileDetailApprove,
            @NonNull RecyclerView rvListApprovalrequest, @NonNull TextView tvApprovalStatus,
            @NonNull TextView tvDateRequest, @NonNull TextView tvDayRequest,
            @NonNull TextView tvNameDetailApprove, @NonNull TextView tvPositionDetailApprove,
            @NonNull TextView tvRequestType) {
        this.rootView = rootView;
        this.cvApprovalStatus = cvApprovalStatus;
        this.photoProfileDetailApprove = photoProfileDetailApprove;
        this.rvListApprovalrequest = rvListApprovalrequest;
        this.tvApprovalStatus = tvApprovalStatus;
        this.tvDateRequest = tvDateRequest;
        this.tvDayRequest = tvDayRequest;
        this.tvNameDetailApprove = tvNameDetailApprove;
        this.tvPositionDetailApprove = tvPositionDetailApprove;
        this.tvRequestType = tvRequestType;
    }

    @NonNull
    public static ApprovalRequestListBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still readable after the block
        // is left by break.
        int id;
        missingId: {
            id = R.id.cv_approvalStatus;
            // Each lookup is followed by a null check, so the order of the checks decides which id
            // is reported when several are absent. With cv_approvalStatus and tv_dayRequest both
            // missing, only cv_approvalStatus is named.
            CardView cvApprovalStatus = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvApprovalStatus == null) {
                break missingId;
            }

            id = R.id.photo_profileDetailApprove;
            TextView photoProfileDetailApprove = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (photoProfileDetailApprove == null) {
                break missingId;
            }

            id = R.id.rv_listApprovalrequest;
            RecyclerView rvListApprovalrequest = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvListApprovalrequest == null) {
                break missingId;
            }

            id = R.id.tv_approvalStatus;
            TextView tvApprovalStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApprovalStatus == null) {
                break missingId;
            }

            id = R.id.tv_dateRequest;
            TextView tvDateRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDateRequest == null) {
                break missingId;
            }

            id = R.id.tv_dayRequest;
            TextView tvDayRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDayRequest == null) {
                break missingId;
            }

            id = R.id.tv_nameDetailApprove;
            TextView tvNameDetailApprove = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameDetailApprove == null) {
                break missingId;
            }

            id = R.id.tv_positionDetailApprove;
            TextView tvPositionDetailApprove = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPositionDetailApprove == null) {
                break missingId;
            }

            id = R.id.tv_requestType;
            TextView tvRequestType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRequestType == null) {
                break missingId;
            }

            // All nine children were found; the cast of the root still throws ClassCastException
            // if bind was given a root that is not a NestedScrollView.
            return new ApprovalRequestListBinding((NestedScrollView) rootView, cvApprovalStatus,
                    photoProfileDetailApprove, rvListApprovalrequest, tvApprovalStatus,
                    tvDateRequest, tvDayRequest, tvNameDetailApprove, tvPositionDetailApprove,
                    tvRequestType);
        }
        // getResourceName turns the failing numeric id back into its resource name for the
        // message. It throws Resources.NotFoundException if that id is unknown to the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
