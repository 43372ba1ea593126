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

import app.binding.RequestJasaItemBinding;

import app.payslip.HistoryFragment;

import app.model.transport.TransportItem;

/**
 * Adapter for the Jasa History list.
 *
 * Responsibilities:
 * - Inflate the `model_jasa_history` layout for each item.
 * - Bind a `JasaHistoryItem` to the view, including status text, color, and action buttons.
 * - Show either the status (with Cancel for in-progress items) or the Approve/Reject buttons,
 *   depending on the session role and the page of the host [HistoryFragment].
 * - Trigger callbacks on [HistoryFragment] for approve/reject/cancel.
 *
 * Inputs/Outputs:
 * - Input: list of `JasaHistoryItem`, `Context` for color lookups, and the host [HistoryFragment].
 * - Output: actions delegated to [HistoryFragment] (approve/reject/cancel).
 */
public final class HistoryJasaAdapter
    extends RecyclerView.Adapter<HistoryJasaAdapter.JasaViewHolder> {

    private final ArrayList<TransportItem> items;
    private final Context context;
    private final HistoryFragment historyFragment;

    public HistoryJasaAdapter(
        ArrayList<TransportItem> items,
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
    public JasaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.model_jasa_history, parent, false);
        return new JasaViewHolder(view);
    }

    /**
     * Binds the item model to the view holder and wires click actions.
     */
    @Override
    public void onBindViewHolder(@NonNull JasaViewHolder holder, int position) {
        TransportItem menu = this.items.get(position);
        // The whole list is passed so the holder can compare this row against the last item.
        holder.bindData(menu, position, items, context, historyFragment);
    }

    /**
     * Returns the number of items in the history list.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the views for a single Jasa History item and binds data.
     */
    public static final class JasaViewHolder extends RecyclerView.ViewHolder {

        private final RequestJasaItemBinding binding;
        private final TextView statusText;
        private final TextView dateText;
        private final TextView descText;
        private final ImageView cancelButton;
        private final TextView approveButton;
        private final TextView rejectButton;
        private final View divider;

        public JasaViewHolder(@NonNull View view) {
            super(view);

            this.binding = RequestJasaItemBinding.bind(view);
            this.statusText = binding.statusReqJasa;
            this.dateText = binding.dateReqJasa;
            this.descText = binding.descReqJasa;
            this.cancelButton = binding.ivCancelReqJasa;
            this.rejectButton = binding.tvRjctRequestJasa;
            this.approveButton = binding.tvAprvRequestJasa;
            this.divider = binding.viewHorizontalCutiHistory;
        }

        /**
         * Binds a `JasaHistoryItem` to the view and configures role-specific actions.
         *
         * @param menu Data model for the row.
         * @param position Index within the adapter.
         * @param listJasa Backing list to support hiding divider on last item.
         * @param context Android Context for color/resource lookups.
         * @param historyFrag Host fragment for callbacks.
         */
        public void bindData(TransportItem menu,
                             int position,
                             List<TransportItem> listJasa,
                             Context context,
                             HistoryFragment historyFrag) {

            // Hides the divider when this row's item equals the last item in the list. Any earlier
            // row whose item equals the last one also loses its divider.
            if (listJasa.get(position).equals(listJasa.get(listJasa.size() - 1))) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // Role match is a substring `contains` on the session role, and both role branches
            // also require the host page to equal the configured page name. Those two go to the
            // else branch, which shows Approve/Reject; every other combination of role and page
            // shows the status.
            if (!((SessionPrefs.INSTANCE.getRole().contains(AppConstants.Companion.getHrdRole()) && historyFrag.getPage().equals(AppConstants.Companion.getPageName()))
                    || (SessionPrefs.INSTANCE.getRole().contains(AppConstants.Companion.getLeaderRole()) && historyFrag.getPage().equals(AppConstants.Companion.getPageName())))) {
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
            // Example: description "Repair", location "Room 2", reason "Leak", quantity 3 gives
            // "Repair,\nRoom 2\nLeak\n3". A null field is rendered as the text "null" by string
            // concatenation.
            String detail = menu.getDescription() + ",\n" + menu.getLocation() + "\n" + menu.getReason() + "\n" + menu.getQuantity();
            descText.setText(detail);

            // All three listeners are attached regardless of visibility. The id is passed to the
            // fragment as a string via String.valueOf.
            cancelButton.setOnClickListener(v -> historyFrag.cancelTransport(String.valueOf(menu.getId())));
            approveButton.setOnClickListener(v -> historyFrag.approveTransport(String.valueOf(menu.getId())));
            rejectButton.setOnClickListener(v -> historyFrag.rejectTransport(String.valueOf(menu.getId())));
        }

    }
}
