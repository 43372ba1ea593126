/*
 * Gives typed access to the children of an absence detail layout through public final fields,
 * filled once by the static bind method from an existing view tree. bind looks up six children by
 * id in a fixed order and stops at the first one that is absent. Otherwise it passes them, with
 * the root cast to RelativeLayout, to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class AbsenceDetailBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView clockIn;

    @NonNull
    public final TextView clockOut;

    @NonNull
    public final TextView dateReqAbsen;

    @NonNull
    public final TextView tvClockIn;

    @NonNull
    public final TextView tvClockOut;

    @NonNull
    public final View viewAbsen;

    private AbsenceDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView clockIn,
            @NonNull TextView clockOut, @NonNull TextView dateReqAbsen,
            @NonNull TextView tvClockIn, @NonNull TextView tvClockOut, @NonNull View viewAbsen) {
        this.rootView = rootView;
        this.clockIn = clockIn;
        this.clockOut = clockOut;
        this.dateReqAbsen = dateReqAbsen;
        this.tvClockIn = tvClockIn;
        this.tvClockOut = tvClockOut;
        this.viewAbsen = viewAbsen;
    }

    @NonNull
    public static AbsenceDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after an early break it still names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.clockIn;
            // A found view of the wrong class fails here with ClassCastException, not with the
            // missing-view message.
            TextView clockIn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clockIn == null) {
                break missingId;
            }

            id = R.id.clockOut;
            TextView clockOut = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (clockOut == null) {
                break missingId;
            }

            id = R.id.date_reqAbsen;
            TextView dateReqAbsen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateReqAbsen == null) {
                break missingId;
            }

            id = R.id.tv_clockIn;
            TextView tvClockIn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClockIn == null) {
                break missingId;
            }

            id = R.id.tv_clockOut;
            TextView tvClockOut = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClockOut == null) {
                break missingId;
            }

            id = R.id.viewAbsen;
            View viewAbsen = ViewBindings.findChildViewById(rootView, id);
            if (viewAbsen == null) {
                break missingId;
            }

            // The root is cast as well, so a root that is not a RelativeLayout fails even when all
            // six children exist.
            return new AbsenceDetailBinding((RelativeLayout) rootView, clockIn, clockOut,
                    dateReqAbsen, tvClockIn, tvClockOut, viewAbsen);
        }
        // Reached only through break. For example, if clockIn and clockOut are found but
        // date_reqAbsen is not, id still holds date_reqAbsen, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
