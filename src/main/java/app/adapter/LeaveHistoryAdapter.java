/*
 * Lists leave requests in a RecyclerView. Rows show the leave type and category, the date range,
 * and either a coloured status label or approve and reject buttons, depending on the session role
 * and the HistoryFragment's page. Each holder receives the item, its position, the full list, a
 * Context for colours and the fragment. Taps on cancel, approve and reject call the fragment's
 * leave methods with the item id as a string, leaving the request handling to the fragment. The
 * role is read from SessionPrefs on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import app.session.AppConstants;
import app.session.SessionPrefs;

import app.binding.LeaveRequestItemBinding;

import app.payslip.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model.leave.LeaveItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class LeaveHistoryAdapter extends RecyclerView.Adapter<LeaveHistoryAdapter.LeaveViewHolder> {

    /**
     * Held by reference; both the row count and each row's data come from this list.
     */
    private final ArrayList<LeaveItem> leaves;
    /**
     * Used only to resolve status colours through getColor.
     */
    private final Context context;
    private final HistoryFragment historyFragment;

    public LeaveHistoryAdapter(ArrayList<LeaveItem> leaves, Context context, HistoryFragment historyFragment) {

        this.leaves = leaves;
        this.context = context;
        this.historyFragment = historyFragment;
    }

    @NonNull
    @Override
    public LeaveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_cuti_history, parent, false);
        return new LeaveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveViewHolder holder, int position) {

        // The full list and the position let the holder find the last row; the fragment provides
        // the page check and takes the taps.
        holder.bind(leaves.get(position), position, leaves, context, historyFragment);
    }

    @Override
    public int getItemCount() {

        return leaves.size();
    }

    public static final class LeaveViewHolder extends RecyclerView.ViewHolder {

        private final TextView statusView;
        private final TextView dateView;
        private final TextView descView;
        private final TextView rejectView;
        private final TextView approveView;
        private final ImageView cancelView;
        private final View dividerView;
        private final LeaveRequestItemBinding binding;

        public LeaveViewHolder(View itemView) {

            super(itemView);

            binding = LeaveRequestItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");

            statusView = binding.statusReqCuti;
            Intrinsics.checkNotNullExpressionValue(statusView, "binding.statusReqCuti");

            dateView = binding.dateReqCuti;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.dateReqCuti");

            descView = binding.descReqCuti;
            Intrinsics.checkNotNullExpressionValue(descView, "binding.descReqCuti");

            rejectView = binding.tvRjctRequestCuti;
            Intrinsics.checkNotNullExpressionValue(rejectView, "binding.tvRjctRequestCuti");

            approveView = binding.tvAprvRequestCuti;
            Intrinsics.checkNotNullExpressionValue(approveView, "binding.tvAprvRequestCuti");

            cancelView = binding.ivCancelReqCuti;
            Intrinsics.checkNotNullExpressionValue(cancelView, "binding.ivCancelReqCuti");

            dividerView = binding.viewHorizontalCutiHistory;
            Intrinsics.checkNotNullExpressionValue(dividerView, "binding.viewHorizontalCutiHistory");
        }

        /**
         * Every view is set again on each call because holders are recycled. For example, an admin
         * role on the approval page takes the button branch, while an admin on any other page sees
         * the status label instead.
         */
        public final void bind(LeaveItem menu, int position, List<LeaveItem> listCutiData, Context context, HistoryFragment historyFragment) {

            // Any row whose item equals the last item by equals loses its divider, which normally
            // leaves only the bottom row without one.
            if (listCutiData.get(position).equals(listCutiData.get(listCutiData.size() - 1))) {
                this.dividerView.setVisibility(View.GONE);
            } else {
                this.dividerView.setVisibility(View.VISIBLE);
            }

            // Any role or page but a leader or admin on the approval page: show a coloured status label
            if (!((SessionPrefs.INSTANCE.getRole().contains(AppConstants.attendanceLogKeys.getLeaderRole()) &&
                    historyFragment.getPage().equals(AppConstants.attendanceLogKeys.getApprovalPage())) ||
                    SessionPrefs.INSTANCE.getRole().contains(AppConstants.attendanceLogKeys.getAdminRole()) &&
                            historyFragment.getPage().equals(AppConstants.attendanceLogKeys.getApprovalPage()))) {

                // Hidden up front so that only the "D" (in progress) case makes it visible.
                cancelView.setVisibility(View.GONE);
                // Codes other than A, R, C and D set neither text nor colour in this branch.
                if (menu.getStatusCode().equals("A")) {
                    statusView.setText("Approved");
                    statusView.setTextColor(context.getColor(R.color.colorBackground));
                } else if (menu.getStatusCode().equals("R")) {
                    statusView.setText("Reject");
                    statusView.setTextColor(context.getColor(R.color.colorRed));
                } else if (menu.getStatusCode().equals("C")) {
                    statusView.setText("Cancel");
                    statusView.setTextColor(context.getColor(R.color.colorDarkGrey));
                } else if (menu.getStatusCode().equals("D")) {
                    statusView.setText("In Progress");
                    statusView.setTextColor(context.getColor(R.color.colorDarkGrey));
                    cancelView.setVisibility(View.VISIBLE);
                }
            } else {
                // Leader or admin role on the approval page: the status text comes from the item and
                // the approve and reject buttons are shown.
                statusView.setText(menu.getStatus().getText());
                approveView.setVisibility(View.VISIBLE);
                rejectView.setVisibility(View.VISIBLE);
            }

            // When category and type match, only one is shown: type "Annual" with category
            // "Annual" gives "Annual", while type "Sick" with category "Medical" gives "Sick -
            // Medical".
            if (menu.getLeaveCategory().equals(menu.getLeaveType())) {
                dateView.setText(menu.getLeaveType());
            } else {
                dateView.setText(menu.getLeaveType() + " - " + menu.getLeaveCategory());
            }

            descView.setText(menu.getDateRange());

            // Listeners are set on every bind even when their view is hidden; each passes the item
            // id to the fragment in its String.valueOf form.
            cancelView.setOnClickListener(view -> historyFragment.cancelLeave(String.valueOf(menu.getId())));
            approveView.setOnClickListener(view -> historyFragment.approveLeave(String.valueOf(menu.getId())));
            rejectView.setOnClickListener(view -> historyFragment.rejectLeave(String.valueOf(menu.getId())));
        }
    }
}
