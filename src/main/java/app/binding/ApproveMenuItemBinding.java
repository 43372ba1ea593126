/*
 * Binds one approve menu item row with a RelativeLayout root: two image views, two text views and
 * a plain view, each found by id through bind. The lookups run in a fixed order, and the first one
 * that finds nothing ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ApproveMenuItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * Typed as TextView, so whatever the layout places under countbadgeapprovedtimeoff must be a
     * TextView or bind fails.
     */
    @NonNull
    public final TextView countbadgeapprovedtimeoff;

    @NonNull
    public final ImageView ivIconApprove;

    @NonNull
    public final TextView tvNameApprove;

    @NonNull
    public final View viewSetting;

    private ApproveMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
            @NonNull TextView countbadgeapprovedtimeoff, @NonNull ImageView ivIconApprove,
            @NonNull TextView tvNameApprove, @NonNull View viewSetting) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.countbadgeapprovedtimeoff = countbadgeapprovedtimeoff;
        this.ivIconApprove = ivIconApprove;
        this.tvNameApprove = tvNameApprove;
        this.viewSetting = viewSetting;
    }

    @NonNull
    public static ApproveMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrow;
            // There is no explicit cast: the generic return of findChildViewById is inferred as
            // ImageView, and a view of another class still throws ClassCastException at this
            // assignment.
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.countbadgeapprovedtimeoff;
            TextView countbadgeapprovedtimeoff = ViewBindings.findChildViewById(rootView, id);
            if (countbadgeapprovedtimeoff == null) {
                break missingId;
            }

            id = R.id.iv_iconApprove;
            ImageView ivIconApprove = ViewBindings.findChildViewById(rootView, id);
            if (ivIconApprove == null) {
                break missingId;
            }

            id = R.id.tv_nameApprove;
            TextView tvNameApprove = ViewBindings.findChildViewById(rootView, id);
            if (tvNameApprove == null) {
                break missingId;
            }

            id = R.id.viewSetting;
            // viewSetting is bound as a plain View, so any view class under that id is accepted.
            View viewSetting = ViewBindings.findChildViewById(rootView, id);
            if (viewSetting == null) {
                break missingId;
            }

            return new ApproveMenuItemBinding((RelativeLayout) rootView, arrow,
                    countbadgeapprovedtimeoff, ivIconApprove, tvNameApprove, viewSetting);
        }
        // Reached only by break. id then holds the lookup that returned null, for example
        // iv_iconApprove when arrow and countbadgeapprovedtimeoff were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
