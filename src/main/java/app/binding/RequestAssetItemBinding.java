/*
 * Wraps one row of a request list: date, description and status text, a cancel icon, a container
 * holding approve and reject text views, and a divider. bind looks up the eight children in order
 * and throws a NullPointerException with the resource name of the first absent one. Otherwise it
 * passes them, with the root cast to RelativeLayout, to the constructor. All fields are public and
 * final, so callers read the views directly but cannot replace them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sgo.starterkit.R;

import androidx.viewbinding.ViewBindings;

public final class RequestAssetItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateRequest;

    @NonNull
    public final TextView descRequest;

    @NonNull
    public final ImageView cancelRequestIcon;

    /**
     * This is the container found by lyt_aprv_or_rjct. approveRequest and rejectRequest are looked
     * up from the root, not from this container, so they are found wherever they sit in the row.
     */
    @NonNull
    public final LinearLayout approvalLayout;

    @NonNull
    public final TextView statusRequest;

    @NonNull
    public final TextView approveRequest;

    @NonNull
    public final TextView rejectRequest;

    /**
     * This is a plain View with no cast in bind, so the layout may use any view type under
     * viewHorizontalAssetHistory.
     */
    @NonNull
    public final View divider;

    private RequestAssetItemBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView dateRequest,
        @NonNull TextView descRequest,
        @NonNull ImageView cancelRequestIcon,
        @NonNull LinearLayout approvalLayout,
        @NonNull TextView statusRequest,
        @NonNull TextView approveRequest,
        @NonNull TextView rejectRequest,
        @NonNull View divider
    ) {
        this.rootView = rootView;
        this.dateRequest = dateRequest;
        this.descRequest = descRequest;
        this.cancelRequestIcon = cancelRequestIcon;
        this.approvalLayout = approvalLayout;
        this.statusRequest = statusRequest;
        this.approveRequest = approveRequest;
        this.rejectRequest = rejectRequest;
        this.divider = divider;
    }

    /**
     * Each cast must match the layout. For example, iv_cancelReqAsset must be an ImageView; a
     * different type there throws ClassCastException before lyt_aprv_or_rjct or any later id is
     * checked. A missing view instead leaves its id in id and falls through to the error below.
     */
    @NonNull
    public static RequestAssetItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.date_reqAsset;
            TextView dateRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateRequest == null) {
                break missingId;
            }

            id = R.id.desc_reqAsset;
            TextView descRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descRequest == null) {
                break missingId;
            }

            id = R.id.iv_cancelReqAsset;
            ImageView cancelRequestIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancelRequestIcon == null) {
                break missingId;
            }

            id = R.id.lyt_aprv_or_rjct;
            LinearLayout approvalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (approvalLayout == null) {
                break missingId;
            }

            id = R.id.status_reqAsset;
            TextView statusRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusRequest == null) {
                break missingId;
            }

            id = R.id.tv_aprvRequestAsset;
            TextView approveRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (approveRequest == null) {
                break missingId;
            }

            id = R.id.tv_rjctRequestAsset;
            TextView rejectRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rejectRequest == null) {
                break missingId;
            }

            id = R.id.viewHorizontalAssetHistory;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // This runs only when all eight lookups succeeded. The root is cast last, so a wrong
            // root type surfaces only after every child is found.
            return new RequestAssetItemBinding((RelativeLayout) rootView, dateRequest, descRequest,
                cancelRequestIcon, approvalLayout, statusRequest, approveRequest, rejectRequest,
                divider);
        }
        // The id left from the failed step is turned into its package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
