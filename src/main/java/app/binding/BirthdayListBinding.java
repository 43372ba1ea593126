/*
 * Binds a birthday list layout with a RelativeLayout root by looking up a RecyclerView and a
 * TextView by id in bind and keeping them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class BirthdayListBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvBirthday;

    @NonNull
    public final TextView tvTest;

    private BirthdayListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvBirthday,
            @NonNull TextView tvTest) {
        this.rootView = rootView;
        this.rvBirthday = rvBirthday;
        this.tvTest = tvTest;
    }

    @NonNull
    public static BirthdayListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_birthday;
            RecyclerView rvBirthday = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvBirthday == null) {
                break missingId;
            }

            // Looked up only after rv_birthday was found, so when both are absent the error names
            // rv_birthday.
            id = R.id.tvTest;
            TextView tvTest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout.
            return new BirthdayListBinding((RelativeLayout) rootView, rvBirthday, tvTest);
        }
        // id holds whichever of the two lookups returned null; its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
