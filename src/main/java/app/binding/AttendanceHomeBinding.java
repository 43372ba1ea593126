/*
 * Holds typed references to the controls of one layout: two buttons, header and menu containers, a
 * progress bar, a RecyclerView, a TextClock and three text views. bind resolves ten child ids one
 * after another. The first id that cannot be found aborts the whole binding with a
 * NullPointerException carrying that id's resource name. Only when every lookup succeeds does bind
 * pass the views, with the root cast to RelativeLayout, to the private constructor, so a
 * constructed instance holds no null view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class AttendanceHomeBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button clockInButton;

    @NonNull
    public final Button clockOutButton;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final CardView menuCard;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This is the RecyclerView found under rv_attendanceLog. bind only locates it and sets no
     * adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView attendanceLogList;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView viewLogLabel;

    /**
     * The lookup casts this view to TextClock, so a plain TextView under tvjam in the layout would
     * make bind throw ClassCastException.
     */
    @NonNull
    public final TextClock clock;

    @NonNull
    public final TextView office;

    private AttendanceHomeBinding(
        @NonNull RelativeLayout rootView,
        @NonNull Button clockInButton,
        @NonNull Button clockOutButton,
        @NonNull RelativeLayout headerLayout,
        @NonNull CardView menuCard,
        @NonNull ProgressBar progressBar,
        @NonNull RecyclerView attendanceLogList,
        @NonNull TextView date,
        @NonNull TextView viewLogLabel,
        @NonNull TextClock clock,
        @NonNull TextView office
    ) {
        this.rootView = rootView;
        this.clockInButton = clockInButton;
        this.clockOutButton = clockOutButton;
        this.headerLayout = headerLayout;
        this.menuCard = menuCard;
        this.progressBar = progressBar;
        this.attendanceLogList = attendanceLogList;
        this.date = date;
        this.viewLogLabel = viewLogLabel;
        this.clock = clock;
        this.office = office;
    }

    /**
     * Lookup order only decides which missing view is reported. If both btn_clockout and tvoffice
     * were absent, the block stops at btn_clockout, the second check, and only that name appears
     * in the message. Adding it makes the next missing id show up on the following run. A view
     * found under one of these ids but of another type throws ClassCastException at its cast
     * instead.
     */
    @NonNull
    public static AttendanceHomeBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.btn_clockin;
            Button clockInButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clockInButton == null) {
                break missingId;
            }

            id = R.id.btn_clockout;
            Button clockOutButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clockOutButton == null) {
                break missingId;
            }

            id = R.id.lyt_header_home;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.lyt_menuHome;
            CardView menuCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (menuCard == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_attendanceLog;
            RecyclerView attendanceLogList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (attendanceLogList == null) {
                break missingId;
            }

            id = R.id.tv_tanggal;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tv_viewLog;
            TextView viewLogLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewLogLabel == null) {
                break missingId;
            }

            id = R.id.tvjam;
            TextClock clock = (TextClock) ViewBindings.findChildViewById(rootView, id);
            if (clock == null) {
                break missingId;
            }

            id = R.id.tvoffice;
            TextView office = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (office == null) {
                break missingId;
            }

            // The root is cast only here, after all ten views are found. A root of another type
            // fails with ClassCastException instead of the missing-view message.
            return new AttendanceHomeBinding((RelativeLayout) rootView, clockInButton,
                clockOutButton, headerLayout, menuCard, progressBar, attendanceLogList, date,
                viewLogLabel, clock, office);
        }
        // id still holds the value written just before the failed lookup, so this names exactly
        // one view even when several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
