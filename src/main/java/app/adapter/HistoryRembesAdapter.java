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

import java.util.ArrayList;
import java.util.List;

import app.binding.ReimbursementRequestBinding;

import app.payslip.HistoryFragment;

import app.model.reimburse.ReimburseItem;

/**
 * Adapter for the Reimbursement (Rembes) History screen.
 *
 * Responsibilities:
 * - Inflate the `model_rembes_history` layout for each item.
 * - Bind a `RembesHistoryItem` including status label, amount, and action buttons.
 * - Show either the status (with Cancel for in-progress items) or the Approve/Reject buttons,
 *   depending on the session role and the page of the host [HistoryFragment].
 *
 * Inputs/Outputs:
 * - Input: `ArrayList<RembesHistoryItem>`, `Context`, and [HistoryFragment].
 * - Output: Delegates approve/reject/cancel back to [HistoryFragment].
 */
public final class HistoryRembesAdapter
    extends RecyclerView.Adapter<HistoryRembesAdapter.RembesViewHolder> {

    private final ArrayList<ReimburseItem> items;
    private final Context context;
    private final HistoryFragment historyFragment;

    public HistoryRembesAdapter(
        ArrayList<ReimburseItem> items,
        Context context,
        HistoryFragment historyFragment
    ) {
        // The list is kept by reference, so the caller must notify the adapter after changing it.
        this.items = items;
        this.context = context;
        this.historyFragment = historyFragment;
    }

    /**
     * Inflates the item layout for each row.
     */
    @NonNull
    @Override
    public RembesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.model_rembes_history, parent, false);
        return new RembesViewHolder(view);
    }

    /**
     * Binds the item model to the view holder and wires click actions.
     */
    @Override
    public void onBindViewHolder(@NonNull RembesViewHolder holder, int position) {
        ReimburseItem menu = this.items.get(position);
        // The whole list is passed so the holder can compare this row against the last item.
        holder.bindData(menu, position, items, context, historyFragment);
    }

    /**
     * Returns the number of rows in the list.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds views and binds rembes history data.
     */
    public static final class RembesViewHolder extends RecyclerView.ViewHolder {

        private final ReimbursementRequestBinding binding;
        private final TextView statusText;
        private final TextView dateText;
        private final TextView descText;
        private final ImageView cancelButton;
        private final TextView approveButton;
        private final TextView rejectButton;
        private final View divider;

        public RembesViewHolder(@NonNull View view) {
            super(view);

            this.binding = ReimbursementRequestBinding.bind(view);
            this.statusText = binding.statusText;
            this.dateText = binding.dateText;
            this.descText = binding.descriptionText;
            this.cancelButton = binding.cancelIcon;
            this.rejectButton = binding.rejectText;
            this.approveButton = binding.approveText;
            this.divider = binding.dividerView;
        }

        /**
         * Binds a `RembesHistoryItem` to the view and sets status + action handlers.
         *
         * @param menu Data model for the row.
         * @param position Index within the adapter.
         * @param listRembes Backing list for divider logic.
         * @param context Android Context for resource lookups.
         * @param historyFragment Host fragment for callbacks.
         */
        public void bindData(ReimburseItem menu,
                             int position,
                             List<ReimburseItem> listRembes,
                             Context context,
                             HistoryFragment historyFragment) {

            // Hides the divider when this row's item equals the last item in the list. Any earlier
            // row whose item equals the last one also loses its divider.
            if (listRembes.get(position).equals(listRembes.get(listRembes.size() - 1))) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // Role match is a substring `contains` on the session role, and both role branches
            // also require the host page to equal the configured page name. Those two go to the
            // else branch, which shows Approve/Reject; every other combination of role and page
            // shows the status.
            if (!((SessionPrefs.INSTANCE.getRole().contains(AppConstants.Companion.getHrdRole()) && historyFragment.getPage().equals(AppConstants.Companion.getPageName()))
                    || (SessionPrefs.INSTANCE.getRole().contains(AppConstants.Companion.getLeaderRole()) && historyFragment.getPage().equals(AppConstants.Companion.getPageName())))) {
                // Status codes handled are A, R, C and D. Any other code leaves the status text
                // and colour as they were. A null status throws NullPointerException here.
                cancelButton.setVisibility(View.GONE);
                if (menu.getStatus().equals("A")) {
                    statusText.setText("Approved");
                    statusText.setTextColor(context.getColor(R.color.colorBackground));
                } else if (menu.getStatus().equals("R")) {
                    statusText.setText("Reject");
                    statusText.setTextColor(context.getColor(R.color.colorRed));
                } else if (menu.getStatus().equals("C")) {
                    statusText.setText("Cancel");
                    statusText.setTextColor(context.getColor(R.color.colorDarkGrey));
                } else if (menu.getStatus().equals("D")) {
                    statusText.setText("In Progress");
                    statusText.setTextColor(context.getColor(R.color.colorDarkGrey));
                    // Cancel is made visible only for in-progress ("D") rows in this branch.
                    cancelButton.setVisibility(View.VISIBLE);
                }
            } else {
                // In the role/page branch, the label comes from the item's status info rather than
                // the raw code.
                statusText.setText(menu.getStatusInfo().getLabel());
                approveButton.setVisibility(View.VISIBLE);
                rejectButton.setVisibility(View.VISIBLE);
            }

            dateText.setText(menu.getDate());
            // Example: description "Taxi", type "Transport", amount 50000 gives
            // "Taxi\nTransport\nRp. 50000". The amount appears exactly as its string conversion,
            // with no grouping separators added.
            String detail = menu.getDescription() + "\n" + menu.getType() + "\nRp. " + menu.getAmount();
            descText.setText(detail);

            // All three listeners are attached regardless of visibility. The id is passed to the
            // fragment as a string via String.valueOf.
            cancelButton.setOnClickListener(v -> historyFragment.cancelReimburse(String.valueOf(menu.getId())));
            approveButton.setOnClickListener(v -> historyFragment.approveReimburse(String.valueOf(menu.getId())));
            rejectButton.setOnClickListener(v -> historyFragment.rejectReimburse(String.valueOf(menu.getId())));
        }

    }
}
