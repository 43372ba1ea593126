/*
 * Binds an employee detail layout rooted in a LinearLayout: three image views and seven text
 * views, held in public final fields. bind looks the ten children up by id in a fixed order and
 * passes them to the private constructor only when all are found. The first missing one is
 * reported through a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class EmployeeDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCallDE;

    @NonNull
    public final ImageView ivMailDE;

    /**
     * The field name ivWhatsaappDE differs from the id it is bound from, iv_whatsaapDE; only the
     * id has to match the layout.
     */
    @NonNull
    public final ImageView ivWhatsaappDE;

    @NonNull
    public final TextView photoProfileDE;

    @NonNull
    public final TextView tvEmailDE;

    @NonNull
    public final TextView tvEmployeeIdDE;

    @NonNull
    public final TextView tvJobDescDE;

    /**
     * Bound from tv_jobDescDH, an id the history item binding also uses. Each lookup searches only
     * under the root passed to bind, so the two bindings do not interfere.
     */
    @NonNull
    public final TextView tvJobDescDH;

    @NonNull
    public final TextView tvPhoneNumbDE;

    @NonNull
    public final TextView tvUserNameDE;

    private EmployeeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallDE,
            @NonNull ImageView ivMailDE, @NonNull ImageView ivWhatsaappDE,
            @NonNull TextView photoProfileDE, @NonNull TextView tvEmailDE,
            @NonNull TextView tvEmployeeIdDE, @NonNull TextView tvJobDescDE,
            @NonNull TextView tvJobDescDH, @NonNull TextView tvPhoneNumbDE,
            @NonNull TextView tvUserNameDE) {
        this.rootView = rootView;
        this.ivCallDE = ivCallDE;
        this.ivMailDE = ivMailDE;
        this.ivWhatsaappDE = ivWhatsaappDE;
        this.photoProfileDE = photoProfileDE;
        this.tvEmailDE = tvEmailDE;
        this.tvEmployeeIdDE = tvEmployeeIdDE;
        this.tvJobDescDE = tvJobDescDE;
        this.tvJobDescDH = tvJobDescDH;
        this.tvPhoneNumbDE = tvPhoneNumbDE;
        this.tvUserNameDE = tvUserNameDE;
    }

    @NonNull
    public static EmployeeDetailBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.iv_callDE;
            // The generic return type of findChildViewById is inferred from the declared variable,
            // so a view of another class throws ClassCastException at this assignment.
            ImageView ivCallDE = ViewBindings.findChildViewById(rootView, id);
            if (ivCallDE == null) {
                break missingId;
            }

            id = R.id.iv_mailDE;
            ImageView ivMailDE = ViewBindings.findChildViewById(rootView, id);
            if (ivMailDE == null) {
                break missingId;
            }

            id = R.id.iv_whatsaapDE;
            ImageView ivWhatsaappDE = ViewBindings.findChildViewById(rootView, id);
            if (ivWhatsaappDE == null) {
                break missingId;
            }

            id = R.id.photo_profileDE;
            // photo_profileDE is required to be a TextView, not an ImageView.
            TextView photoProfileDE = ViewBindings.findChildViewById(rootView, id);
            if (photoProfileDE == null) {
                break missingId;
            }

            id = R.id.tv_emailDE;
            TextView tvEmailDE = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailDE == null) {
                break missingId;
            }

            id = R.id.tv_employeeIdDE;
            TextView tvEmployeeIdDE = ViewBindings.findChildViewById(rootView, id);
            if (tvEmployeeIdDE == null) {
                break missingId;
            }

            id = R.id.tv_jobDescDE;
            TextView tvJobDescDE = ViewBindings.findChildViewById(rootView, id);
            if (tvJobDescDE == null) {
                break missingId;
            }

            id = R.id.tv_jobDescDH;
            TextView tvJobDescDH = ViewBindings.findChildViewById(rootView, id);
            if (tvJobDescDH == null) {
                break missingId;
            }

            id = R.id.tv_phoneNumbDE;
            TextView tvPhoneNumbDE = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumbDE == null) {
                break missingId;
            }

            id = R.id.tv_userNameDE;
            TextView tvUserNameDE = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameDE == null) {
                break missingId;
            }

            // Because the root is cast, bind succeeds only for a LinearLayout root, whatever the
            // children are.
            return new EmployeeDetailBinding((LinearLayout) rootView, ivCallDE, ivMailDE,
                    ivWhatsaappDE, photoProfileDE, tvEmailDE, tvEmployeeIdDE, tvJobDescDE,
                    tvJobDescDH, tvPhoneNumbDE, tvUserNameDE);
        }
        // For example, if tv_phoneNumbDE is missing, eight lookups have succeeded, id equals
        // tv_phoneNumbDE, and its resource name ends the message; tv_userNameDE is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
