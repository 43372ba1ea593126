/*
 * Binds a history item with a LinearLayout root to seven text views, found by id in bind and
 * stored in public final fields. Lookups run in a fixed order, and the first that finds nothing
 * stops binding with a NullPointerException naming that id. The root must also be a LinearLayout
 * for the cast at the end to succeed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class HistoryItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView photoProfileDH;

    @NonNull
    public final TextView tvClockInDH;

    @NonNull
    public final TextView tvClockOutDH;

    /**
     * Uses the same id name as the employee detail binding; each binding finds it only inside the
     * root it is given.
     */
    @NonNull
    public final TextView tvJobDescDH;

    @NonNull
    public final TextView tvLocationInDH;

    @NonNull
    public final TextView tvLocationOutDH;

    @NonNull
    public final TextView tvUserNameDH;

    private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView photoProfileDH,
            @NonNull TextView tvClockInDH, @NonNull TextView tvClockOutDH,
            @NonNull TextView tvJobDescDH, @NonNull TextView tvLocationInDH,
            @NonNull TextView tvLocationOutDH, @NonNull TextView tvUserNameDH) {
        this.rootView = rootView;
        this.photoProfileDH = photoProfileDH;
        this.tvClockInDH = tvClockInDH;
        this.tvClockOutDH = tvClockOutDH;
        this.tvJobDescDH = tvJobDescDH;
        this.tvLocationInDH = tvLocationInDH;
        this.tvLocationOutDH = tvLocationOutDH;
        this.tvUserNameDH = tvUserNameDH;
    }

    @NonNull
    public static HistoryItemBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last value survives a break and can name the
        // missing view.
        int id;
        missingId: {
            id = R.id.photo_profileDH;
            // The explicit cast makes a view of the wrong class fail here with ClassCastException,
            // before the null check.
            TextView photoProfileDH = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (photoProfileDH == null) {
                break missingId;
            }

            id = R.id.tv_clockInDH;
            TextView tvClockInDH = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClockInDH == null) {
                break missingId;
            }

            id = R.id.tv_clockOutDH;
            TextView tvClockOutDH = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClockOutDH == null) {
                break missingId;
            }

            id = R.id.tv_jobDescDH;
            TextView tvJobDescDH = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvJobDescDH == null) {
                break missingId;
            }

            // The location views are looked up after the job description, so if both tv_jobDescDH
            // and tv_locationInDH are absent, only tv_jobDescDH is reported.
            id = R.id.tv_locationInDH;
            TextView tvLocationInDH = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocationInDH == null) {
                break missingId;
            }

            id = R.id.tv_locationOutDH;
            TextView tvLocationOutDH = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocationOutDH == null) {
                break missingId;
            }

            id = R.id.tv_userNameDH;
            TextView tvUserNameDH = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameDH == null) {
                break missingId;
            }

            return new HistoryItemBinding((LinearLayout) rootView, photoProfileDH, tvClockInDH,
                    tvClockOutDH, tvJobDescDH, tvLocationInDH, tvLocationOutDH, tvUserNameDH);
        }
        // Reached only via break, for example with tv_userNameDH absent after six successful
        // lookups; its resource name is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
