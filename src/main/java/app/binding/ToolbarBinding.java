/*
 * Binds a toolbar layout whose root is itself a Toolbar holding a title TextView. A binding is
 * made either from an existing view through bind or by inflating the layout first. Both inflate
 * overloads end in bind, so every binding is built the same way.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.sgo.starterkit.R;

public final class ToolbarBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a Toolbar fails with
        // ClassCastException even when toolbar_title exists; the toolbar field ends up as the root
        // itself.
        Toolbar toolbar = (Toolbar) rootView;

        int id;
        missingId: {
            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new ToolbarBinding((Toolbar) rootView, toolbar, toolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout root, then adds it
        // by hand. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
