/*
 * Binds a small row layout: two text views plus a plain View found by viewAttendance, all under a
 * RelativeLayout root. bind checks the three ids in order and throws a NullPointerException naming
 * the first one it cannot find; otherwise it builds the holder with all three views.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class AttendanceLogItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView timeAttendanceLog;

    @NonNull
    public final TextView typeAttendance;

    @NonNull
    public final View divider;

    private AttendanceLogItemBinding(
        @NonNull RelativeLayout rootView,
        @NonNull TextView timeAttendanceLog,
        @NonNull TextView typeAttendance,
        @NonNull View divider
    ) {
        this.rootView = rootView;
        this.timeAttendanceLog = timeAttendanceLog;
        this.typeAttendance = typeAttendance;
        this.divider = divider;
    }

    @NonNull
    public static AttendanceLogItemBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.tv_timeAttendanceLog;
            TextView timeAttendanceLog = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeAttendanceLog == null) {
                break missingId;
            }

            id = R.id.tv_typeAttendance;
            TextView typeAttendance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeAttendance == null) {
                break missingId;
            }

            id = R.id.viewAttendance;
            // There is no cast here, so any view type under viewAttendance is accepted, unlike the
            // two TextView lookups above.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast only at this point, once all three children exist. A
            // non-RelativeLayout root throws ClassCastException here.
            return new AttendanceLogItemBinding((RelativeLayout) rootView, timeAttendanceLog,
                typeAttendance, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
