/*
 * Binds a single ImageView, image_ajukanadapter, inside a RelativeLayout root. bind looks it up
 * directly without a labeled block, since there is only one id to check.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class RequestImageItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageAjukanadapter;

    private RequestImageItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageAjukanadapter) {
        this.rootView = rootView;
        this.imageAjukanadapter = imageAjukanadapter;
    }

    @NonNull
    public static RequestImageItemBinding bind(@NonNull View rootView) {
        int id = R.id.image_ajukanadapter;
        ImageView imageAjukanadapter = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageAjukanadapter == null) {
            // With one required child there is no later lookup to skip, so the exception is thrown
            // in place, naming that id's resource.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting the root fails with ClassCastException for any root that is not a
        // RelativeLayout.
        return new RequestImageItemBinding((RelativeLayout) rootView, imageAjukanadapter);
    }
}
