/*
 * Binds the views of an approval detail layout whose root is a NestedScrollView: a CardView, a
 * RecyclerView and seven text views. Callers obtain an instance only through bind, which looks up
 * the nine children by id in a fixed order. It returns a binding only when every one is present.
 * All fields are final and set once in the private constructor, so a binding refers only to the
 * view tree given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ApprovalDetailBinding {
    /**
     * The root in the class the layout is expected to have; set once from the argument of bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cvApprovalStatus;

    @NonNull
    public final TextView photoProfileDetailApprove;

    /**
     * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
     * it.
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

    private ApprovalDetailBinding(@NonNull NestedScrollView rootView,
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
    public static ApprovalDetailBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; its value at a break is the only record of which
        // view was missing.
        int id;
        missingId: {
            id = R.id.cv_approvalStatus;
            // The first lookup: if cv_approvalStatus is absent, none of the other eight is looked
            // up.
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
            // The cast requires the view with this id to be a RecyclerView; any other class throws
            // ClassCastException here, not the missing-view error.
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

            // Casting the root to NestedScrollView fails with ClassCastException when bind is
            // given a root of another class, even with every child present.
            return new ApprovalDetailBinding((NestedScrollView) rootView, cvApprovalStatus,
                    photoProfileDetailApprove, rvListApprovalrequest, tvApprovalStatus,
                    tvDateRequest, tvDayRequest, tvNameDetailApprove, tvPositionDetailApprove,
                    tvRequestType);
        }
        // Runs only after a break. With tv_requestType missing, for example, eight lookups
        // succeed, the ninth returns null, and the message names tv_requestType.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
