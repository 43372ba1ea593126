/*
 * Lists asset requests in a RecyclerView. Depending on the session role and the page of the
 * HistoryFragment, each row shows either a coloured status label with a cancel icon, or approve
 * and reject buttons. The adapter hands each holder the item, its position, the full list, a
 * Context for colours and the fragment. Cancel, approve and reject taps call back into that
 * fragment with the item id as a string, so the fragment does the follow-up work. The role is read
 * from SessionPrefs at each bind rather than stored in the adapter.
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

import app.binding.RequestAssetItemBinding;

import app.payslip.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

import app.model.asset.AssetItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class AssetHistoryAdapter extends RecyclerView.Adapter<AssetHistoryAdapter.AssetViewHolder> {

    /**
     * Held by reference and read both for the row count and for each row's contents.
     */
    private final ArrayList<AssetItem> assets;
    /**
     * Used only to resolve the status label colours through getColor.
     */
    private final Context context;
    private final HistoryFragment historyFragment;

    public AssetHistoryAdapter(ArrayList<AssetItem> assets, Context context, HistoryFragment historyFragment) {

        this.assets = assets;
        this.context = context;
        this.historyFragment = historyFragment;
    }

    @NonNull
    @Override
    public AssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_asset_history, parent, false);
        return new AssetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AssetViewHolder holder, int position) {

        // The fragment supplies the page name that bind checks, and it receives the button taps.
        holder.bind(assets.get(position), position, assets, context, historyFragment);
    }

    @Override
    public int getItemCount() {

        return assets.size();
    }

    public static final class AssetViewHolder extends RecyclerView.ViewHolder {

        private final TextView statusView;
        private final TextView descView;
        private final TextView dateView;
        private final TextView approveView;
        private final TextView rejectView;
        private final ImageView cancelView;
        private final View dividerView;
        private final RequestAssetItemBinding binding;

        public AssetViewHolder(View itemView) {

            super(itemView);

            binding = RequestAssetItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");

            statusView = binding.statusRequest;
            Intrinsics.checkNotNullExpressionValue(statusView, "binding.statusReqAsset");

            descView = binding.descRequest;
            Intrinsics.checkNotNullExpressionValue(descView, "binding.descReqAsset");

            dateView = binding.dateRequest;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.dateReqAsset");

            approveView = binding.approveRequest;
            Intrinsics.checkNotNullExpressionValue(approveView, "binding.tvAprvRequestAsset");

            rejectView = binding.rejectRequest;
            Intrinsics.checkNotNullExpressionValue(rejectView, "binding.tvRjctRequestAsset");

            cancelView = binding.cancelRequestIcon;
            Intrinsics.checkNotNullExpressionValue(cancelView, "binding.ivCancelReqAsset");

            dividerView = binding.divider;
            Intrinsics.checkNotNullExpressionValue(dividerView, "binding.viewHorizontalAssetHistory");
        }

        /**
         * Sets the views anew on every call, since holders are reused. For example, a session role
         * containing the leader role on the approval page takes the button branch, while the same
         * role on any other page takes the status-label branch.
         */
        public final void bind(AssetItem menu, int position, List<AssetItem> listAsset, Context context, HistoryFragment historyFragment) {

            // Hides the divider on any row whose item equals the last item by equals, so normally
            // only the bottom row loses it.
            if (listAsset.get(position).equals(listAsset.get(listAsset.size() - 1))) {
                this.dividerView.setVisibility(View.GONE);
            } else {
                this.dividerView.setVisibility(View.VISIBLE);
            }

            // Any role or page but a leader or admin on the approval page: show a coloured status label
            if (!((SessionPrefs.INSTANCE.getRole().contains(AppConstants.attendanceLogKeys.getLeaderRole()) &&
                    historyFragment.getPage().equals(AppConstants.attendanceLogKeys.getApprovalPage())) ||
                    SessionPrefs.INSTANCE.getRole().contains(AppConstants.attendanceLogKeys.getAdminRole()) &&
                            historyFragment.getPage().equals(AppConstants.attendanceLogKeys.getApprovalPage()))) {

                // Hidden first so that only the in-progress code "D" shows it again.
                cancelView.setVisibility(View.GONE);
                // Status codes other than A, R, C and D set no text or colour in this branch.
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
                // Leader or admin role on the approval page: the status text comes from the item
                // itself and the approve and reject buttons are shown.
                statusView.setText(menu.getStatus().getText());
                approveView.setVisibility(View.VISIBLE);
                rejectView.setVisibility(View.VISIBLE);
            }

            // Example: title "Laptop", code "X1" and location "HQ" give three lines: "Laptop,",
            // "X1" and "HQ".
            descView.setText(menu.getTitle() + ",\n" + menu.getCode() + "\n" + menu.getLocation());
            dateView.setText(menu.getDate());

            // All three listeners are attached on every bind, whether or not their view is
            // visible; the fragment receives the id in its String.valueOf form.
            cancelView.setOnClickListener(view -> historyFragment.cancelAsset(String.valueOf(menu.getId())));
            approveView.setOnClickListener(view -> historyFragment.approveAsset(String.valueOf(menu.getId())));
            rejectView.setOnClickListener(view -> historyFragment.rejectAsset(String.valueOf(menu.getId())));
        }
    }
}
