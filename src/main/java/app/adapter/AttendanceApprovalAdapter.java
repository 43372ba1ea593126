/*
 * Lists attendance requests for approval, showing the requester's name, initials, a readable
 * status, the request text and a display date. The item list can be replaced through updateList,
 * which swaps the reference and redraws every row. Row taps go to a single
 * AttendanceApprovalListener kept in a static field. It is shared by all instances of the adapter
 * and must be set through setListener or Companion.setListener before a row is tapped. Each tap
 * passes the whole list the row was bound with and the tapped position, rather than a single item.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.sgo.starterkit.R;

import app.attendance.AttendanceApprovalFragment;

import app.binding.AttendanceApprovalItemBinding;

import app.session.DateFormatHolder;

import app.approval.AttendanceItem;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class AttendanceApprovalAdapter extends RecyclerView.Adapter<AttendanceApprovalAdapter.AttendanceApprovalViewHolder> {

    /**
     * Static, so the latest setListener call applies to every adapter instance and outlives any
     * one of them.
     */
    private static AttendanceApprovalListener listener;
    private ArrayList<AttendanceItem> attendances;
    private AttendanceApprovalFragment fragment;

    public interface AttendanceApprovalListener {
        void onItemClick(ArrayList<AttendanceItem> menu, int position);
    }

    public AttendanceApprovalAdapter(ArrayList<AttendanceItem> listAttendanceresults, AttendanceApprovalFragment fragment) {

        this.attendances = listAttendanceresults;
        this.fragment = fragment;
    }

    public static final void setListener(AttendanceApprovalListener mListener) {
        listener = mListener;
    }

    /**
     * Gives callers a Companion.setListener entry that rejects a null listener before delegating;
     * the static setter itself assigns whatever it is given.
     */
    public static final class Companion {
        private Companion() {
        }

        public final void setListener(AttendanceApprovalListener mListener) {
            Intrinsics.checkNotNullParameter(mListener, "mListener");
            AttendanceApprovalAdapter.setListener(mListener);
        }

    }

    public static final AttendanceApprovalAdapter.Companion Companion = new AttendanceApprovalAdapter.Companion();

    /**
     * Replaces the list reference and then calls notifyDataSetChanged, since the whole list may
     * differ. Without the notification, the RecyclerView would keep the old row count and
     * contents.
     */
    public final void updateList(ArrayList<AttendanceItem> filteredList) {

        Intrinsics.checkNotNullParameter(filteredList, "filteredList");
        this.attendances = filteredList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AttendanceApprovalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_attendance_approval_fragment, parent, false);
        return new AttendanceApprovalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttendanceApprovalViewHolder holder, int position) {

        // Passes the static listener as it stands at bind time; a later setListener call reaches
        // only rows bound after it.
        holder.bind(attendances, listener, position);
    }

    @Override
    public int getItemCount() {

        return attendances.size();
    }

    public static final class AttendanceApprovalViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView requestView;
        private final TextView dateView;
        private final TextView statusView;
        private final TextView initialsView;
        private final AttendanceApprovalItemBinding binding;

        public AttendanceApprovalViewHolder(View itemView) {

            super(itemView);

            binding = AttendanceApprovalItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");

            nameView = binding.approvalName;
            Intrinsics.checkNotNullExpressionValue(nameView, "binding.tvNamaApprovalAttendance");

            requestView = binding.attendanceRequest;
            Intrinsics.checkNotNullExpressionValue(requestView, "binding.tvAttendanceRequest");

            dateView = binding.approvalDate;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.tvDateApproval");

            statusView = binding.stepStatus;
            Intrinsics.checkNotNullExpressionValue(statusView, "binding.stepStatus");

            initialsView = binding.photoProfile;
            Intrinsics.checkNotNullExpressionValue(initialsView, "binding.photoProfile");
        }

        /**
         * Reads the item from the list at the given position for each field rather than holding it
         * in a local variable.
         */
        public final void bind(ArrayList<AttendanceItem> menus, AttendanceApprovalListener listener, int position) {

            nameView.setText(menus.get(position).getName());

            // The length check keeps substring(0, 1) from throwing on an empty name; with an empty
            // name the initials view is left as it was.
            if (menus.get(position).getName().length() > 0) {

                // Initials: first character of the name and the character after the first space
                String firstChar = menus.get(position).getName().toString().substring(0, 1);
                // Example: "ab cd" gives a space index of 2, so the second character is "c" and
                // the label reads "ac". With no space, or nothing after it, "ab" and "ab " read "a".
                int indexOfSpace = StringsKt.indexOf(menus.get(position).getName().toString(), " ", 0, false);
                String secondChar = indexOfSpace < 0 ? "" : StringsKt.take(menus.get(position).getName().toString().substring(indexOfSpace + 1), 1);

                initialsView.setText(firstChar + secondChar);
            }

            // The raw status code is written first and then compared. AP, AL and RJ are replaced
            // by words, and any other value, empty included, becomes "Waiting For Approval".
            statusView.setText(menus.get(position).getStatus());

            if (Intrinsics.areEqual(statusView.getText(), "AP")) {
                statusView.setText("Approved");
            } else if (Intrinsics.areEqual(statusView.getText(), "AL")) {
                statusView.setText("Approved By Leader");
            } else if (Intrinsics.areEqual(statusView.getText(), "RJ")) {
                statusView.setText("Rejected");
            } else {
                statusView.setText("Waiting For Approval");
            }

            // The request view gets the request text and the date view gets the formatted date.
            requestView.setText(menus.get(position).getRequest());
            // The shared DateFormatHolder formatter turns the item's date string into the text
            // shown.
            dateView.setText(DateFormatHolder.formatter.isoDateTimeToDisplayDate(menus.get(position).getDate()));

            // The list and position are captured at bind time, so if updateList swaps the list
            // before this row is rebound, a tap still reports the list the row was bound with.
            itemView.setOnClickListener(view -> listener.onItemClick(menus, position));
        }
    }
}
