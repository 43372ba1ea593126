/*
 * Binds a clock-in/clock-out layout rooted in a LinearLayout: a CardView, a note EditText, an
 * image view, a progress bar, a RecyclerView and four text views. bind resolves these nine
 * children by id in a fixed order and builds the binding only if each is present. The first absent
 * one ends in a NullPointerException naming its resource. The fields are final and public, so
 * callers reach the views directly after a single bind call.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ClockInOutBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a CardView, not a Button, so the id button_clckInOut must point at a CardView in
     * the layout.
     */
    @NonNull
    public final CardView buttonClckInOut;

    @NonNull
    public final EditText etNoteClockInOut;

    @NonNull
    public final ImageView ivAddFileAttendance1;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvProjectList;

    @NonNull
    public final TextView tvClockInOut;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final TextView tvNotes;

    @NonNull
    public final TextView tvNotes2;

    private ClockInOutBinding(@NonNull LinearLayout rootView, @NonNull CardView buttonClckInOut,
            @NonNull EditText etNoteClockInOut, @NonNull ImageView ivAddFileAttendance1,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvProjectList,
            @NonNull TextView tvClockInOut, @NonNull TextView tvLength, @NonNull TextView tvNotes,
            @NonNull TextView tvNotes2) {
        this.rootView = rootView;
        this.buttonClckInOut = buttonClckInOut;
        this.etNoteClockInOut = etNoteClockInOut;
        this.ivAddFileAttendance1 = ivAddFileAttendance1;
        this.progressBar = progressBar;
        this.rvProjectList = rvProjectList;
        this.tvClockInOut = tvClockInOut;
        this.tvLength = tvLength;
        this.tvNotes = tvNotes;
        this.tvNotes2 = tvNotes2;
    }

    @NonNull
    public static ClockInOutBinding bind(@NonNull View rootView) {
        // The id of the current lookup; it is left set to the failing id whenever a check breaks
        // out of the block.
        int id;
        missingId: {
            id = R.id.button_clckInOut;
            CardView buttonClckInOut = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (buttonClckInOut == null) {
                break missingId;
            }

            id = R.id.et_noteClockInOut;
            // Requires an EditText under et_noteClockInOut; a plain TextView there would be found
            // by the lookup but fail this cast.
            EditText etNoteClockInOut = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etNoteClockInOut == null) {
                break missingId;
            }

            id = R.id.iv_addFileAttendance1;
            ImageView ivAddFileAttendance1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAddFileAttendance1 == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // progress_bar is required like every other child; its visibility is not touched here.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_project_list;
            RecyclerView rvProjectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProjectList == null) {
                break missingId;
            }

            id = R.id.tv_clockInOut;
            TextView tvClockInOut = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClockInOut == null) {
                break missingId;
            }

            id = R.id.tv_length;
            TextView tvLength = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLength == null) {
                break missingId;
            }

            id = R.id.tv_notes;
            TextView tvNotes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotes == null) {
                break missingId;
            }

            id = R.id.tv_notes2;
            TextView tvNotes2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNotes2 == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout must succeed as well, so binding a root of
            // another class throws ClassCastException after all nine lookups.
            return new ClockInOutBinding((LinearLayout) rootView, buttonClckInOut, etNoteClockInOut,
                    ivAddFileAttendance1, progressBar, rvProjectList, tvClockInOut, tvLength,
                    tvNotes, tvNotes2);
        }
        // Example: with tv_length absent, six lookups succeed, the seventh breaks out, and the
        // message names tv_length; tv_notes and tv_notes2 are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
