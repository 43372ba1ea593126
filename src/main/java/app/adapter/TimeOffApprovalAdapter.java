package app.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.timeoff.TimeOffApprovalFragment;

import app.approval.ApprovalItem;

import app.session.DateFormatHolder;

import app.binding.ApprovalAttendanceBinding;

import com.sgo.starterkit.R;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * Adapter for listing time-off approvals with date grouping and item click delegation.
 *
 * Responsibilities:
 * - Inflate per-item rows (`model_approval_fragment`) and bind `ApprovalItem` data.
 * - Display date headers when the created date changes between consecutive items.
 * - Delegate taps to a provided [OnItemClickListener].
 * - Support refreshing the dataset via `updateList`.
 *
 * Inputs/Outputs:
 * - Input: `ArrayList<ApprovalItem>` and [TimeOffApprovalFragment].
 * - Output: Callbacks invoked via [OnItemClickListener.onItemClick].
 */
public final class TimeOffApprovalAdapter
    extends RecyclerView.Adapter<TimeOffApprovalAdapter.ApprovalViewHolder> {

    /**
     * Single holder instance through which callers register the shared static click listener.
     */
    public static final Companion Companion = new Companion();

    private ArrayList<ApprovalItem> items;
    private TimeOffApprovalFragment fragment;

    /**
     * Listener contract for received item taps.
     */
    public interface OnItemClickListener {
        /**
         * Invoked when an item is tapped.
         *
         * @param menus Dataset backing the adapter.
         * @param position Adapter position of the tapped item.
         */
        void onItemClick(ArrayList<ApprovalItem> menus, int position);
    }

    /**
     * Static, so one listener is shared by every instance of this adapter. It stays null until
     * Companion.setListener is called, and a tap before that throws NullPointerException in the
     * row click handler.
     */
    private static OnItemClickListener listener;

    @NonNull
    @Override
    public ApprovalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.model_approval_fragment, parent, false);
        return new ApprovalViewHolder(view);
    }

    /**
     * Simple view holder for approval items and binds data.
     */
    public static final class ApprovalViewHolder extends RecyclerView.ViewHolder {

        private final ApprovalAttendanceBinding binding;
        private final TextView nameText;
        private final TextView statusText;
        private final TextView dateText;
        private final TextView photoText;
        private final TextView requestText;

        /** Date grouping label shown when the created date changes. */
        private final TextView dateGroupText;

        public ApprovalViewHolder(@NonNull View view) {
            super(view);

            this.binding = ApprovalAttendanceBinding.bind(view);
            this.nameText = binding.tvNamaApprovalAttendance;
            this.statusText = binding.stepStatus;
            this.dateText = binding.tvDateApproval;
            this.photoText = binding.photoProfile;
            this.requestText = binding.tvAttendanceRequest;
            this.dateGroupText = binding.tvDateGrouping;
        }

        /**
         * Binds an item and shows date header when created date changes.
         *
         * @param menus Dataset backing the adapter.
         * @param listener Click listener for the row.
         * @param position Adapter position to bind.
         */
        public void bindData(ArrayList<ApprovalItem> menus,
                             OnItemClickListener listener,
                             int position) {

            nameText.setText(menus.get(position).getName());

            // Initials: first letter of the name and first letter after the first space
            String firstName = StringsKt.take(menus.get(position).getName().toString(), 1);
            // When the name has no space, or nothing after its first space, there is no second
            // initial: "Ab Cd" gives "AC", "Ab" and "Ab " give "A", and an empty name gives "".
            int space = menus.get(position).getName().toString().indexOf(" ");
            String secondName = space < 0 ? "" : StringsKt.take(menus.get(position).getName().toString()
                .substring(space + 1), 1);
            photoText.setText(firstName + secondName);

            statusText.setText(menus.get(position).getStatus());
            // Codes AL, RJ, AP and RH map to labels. Every other value, including an unknown code,
            // shows "Waiting For Approval".
            if (statusText.getText().equals("AL")) {
                statusText.setText("Approve By Leader");
            } else if (statusText.getText().equals("RJ")) {
                statusText.setText("Rejected");
            } else if (statusText.getText().equals("AP")) {
                statusText.setText("Approved");
            } else if (statusText.getText().equals("RH")) {
                statusText.setText("Rejected HRD");
            } else {
                statusText.setText("Waiting For Approval");
            }

            dateText.setText(menus.get(position).getDate());

            String created = menus.get(position).getCreatedAt();
            String createdBefore = "";
            // The first row has no predecessor, so it compares against an empty string and shows a
            // header whenever its createdAt is non-empty.
            if (position != 0) {
                createdBefore = menus.get(position - 1).getCreatedAt();
            }

            Log.d("TimeOffApprovalAdapter", "Check isi created : " + created + " dan createdBefore: " + createdBefore);

            // Only the first 10 characters are compared, so rows whose createdAt shares a
            // 10-character date prefix fall under one header. A shorter string is kept whole.
            String trimmedCreated = StringsKt.take(created, 10);
            String trimmedCreatedBefore = StringsKt.take(createdBefore, 10);

            // The header depends on the previous row, so any reorder or insertion needs
            // neighbouring rows rebound to keep the headers correct.
            if (!trimmedCreated.equals(trimmedCreatedBefore)) {
                dateGroupText.setText(DateFormatHolder.formatter.isoDateToDisplayDate(created));
                dateGroupText.setVisibility(View.VISIBLE);
                Log.d("TimeOffApprovalAdapter", "date pertama , trimmedCreated = " + trimmedCreated + " dan trimmedCreatedBefore = " + trimmedCreatedBefore);
            } else if (trimmedCreated.equals(trimmedCreatedBefore)) {
                dateGroupText.setVisibility(View.GONE);
                Log.d("TimeOffApprovalAdapter", "date kedua , trimmedCreated = " + trimmedCreated + " dan trimmedCreatedBefore = " + trimmedCreatedBefore);
            }

            // Captures the listener and the position at bind time. A tap reports the position as
            // it was when this row was last bound.
            itemView.setOnClickListener(v -> listener.onItemClick(menus, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public TimeOffApprovalAdapter(ArrayList<ApprovalItem> listTimeOffResults,
                                  TimeOffApprovalFragment fragment) {
        this.items = listTimeOffResults;
        this.fragment = fragment;
    }

    /**
     * Replaces the list content and refreshes the UI.
     */
    public void updateList(ArrayList<ApprovalItem> filteredList) {
        // Swaps in the new list by reference. A full refresh is needed because every date header
        // depends on its neighbour.
        this.items = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ApprovalViewHolder holder, int position) {
        // Passes the shared static listener, not a per-adapter one.
        holder.bindData(items, listener, position);
    }

    /**
     * Companion utilities to register the global click listener.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Registers a listener to relay item taps.
         */
        public void setListener(@NonNull OnItemClickListener mListener) {
            // Replaces any previously registered listener for all adapter instances.
            listener = mListener;
        }
    }

}
