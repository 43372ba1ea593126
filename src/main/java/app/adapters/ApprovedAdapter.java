/*
 * Shows approval menu entries in a RecyclerView, each with a name, an icon and, for two entry
 * types, a pending-count badge. The adapter keeps the caller's list by reference and inflates one
 * row layout per holder. It hands each item and the shared click listener to the holder's bind,
 * which fills the views and sends taps back through OnApprovedClickListener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import app.session.SessionPrefs;

import java.util.List;

import app.binding.ApproveMenuItemBinding;

import app.model.ApprovedFragmentModel;

public final class ApprovedAdapter extends RecyclerView.Adapter<ApprovedAdapter.ApprovedViewHolder> {
   private final List<ApprovedFragmentModel> items;
   private final ApprovedAdapter.OnApprovedClickListener listener;

   public ApprovedAdapter(List<ApprovedFragmentModel> listItems, ApprovedAdapter.OnApprovedClickListener listener) {
      super();
      this.items = listItems;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(ApprovedAdapter.ApprovedViewHolder holder, int position) {
      // Every row gets the same listener, and bind attaches it to that row's item.
      holder.bind(this.items.get(position), this.listener);
   }

   @Override
   public ApprovedAdapter.ApprovedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_approved_fragment, parent, false);
      return new ApprovedAdapter.ApprovedViewHolder(view);
   }

   public static final class ApprovedViewHolder extends RecyclerView.ViewHolder {
      private final ApproveMenuItemBinding binding;
      private final TextView countView;
      private final ImageView iconView;
      private final TextView nameView;

      public ApprovedViewHolder(View view) {
         super(view);
         ApproveMenuItemBinding it = ApproveMenuItemBinding.bind(view);
         this.binding = it;
         this.nameView = it.tvNameApprove;
         this.iconView = it.ivIconApprove;
         // The badge view is kept for bind, which writes a count into it only for the two matching
         // entry types.
         this.countView = it.countbadgeapprovedtimeoff;
      }

      private static final void onItemClicked(ApprovedAdapter.OnApprovedClickListener listener, ApprovedFragmentModel menu, View view) {
         listener.onItemSelected(menu);
      }

      public final void bind(ApprovedFragmentModel menu, ApprovedAdapter.OnApprovedClickListener listener) {
         this.nameView.setText(menu.getType());
         this.iconView.setImageResource(menu.getIcon());
         // Pending request counts are shown on the matching menu entries
         if (menu.getType().equals("Time Off")) {
            TextView badge = this.countView;
            SessionPrefs prefs = SessionPrefs.INSTANCE;
            // The count is read from SessionPrefs at bind time, so a newer value shows only after
            // the row is bound again; other entry types leave the badge text as it is.
            badge.setText(String.valueOf(prefs.getRows()));
         }

         if (menu.getType().equals("Attendance")) {
            TextView badge = this.countView;
            SessionPrefs prefs = SessionPrefs.INSTANCE;
            badge.setText(String.valueOf(prefs.getRowsAttend()));
         }

         // The lambda captures this item, so a tap reports the model most recently bound to this
         // holder.
         this.itemView.setOnClickListener(view -> onItemClicked(listener, menu, view));
      }
   }

   public interface OnApprovedClickListener {
      void onItemSelected(ApprovedFragmentModel menu);
   }
}
