/*
 * Shows request detail rows as pairs of name and result text. The adapter keeps the caller's list
 * by reference and binds each model's two strings straight into the row's two text views, with no
 * click handling.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DetailTimeOffModel;

import com.sgo.starterkit.R;

import java.util.List;

import app.binding.RequestResultItemBinding;

public final class DetailApproveAdapter extends RecyclerView.Adapter<DetailApproveAdapter.DetailViewHolder> {
   private final List<DetailTimeOffModel> items;

   public DetailApproveAdapter(List<DetailTimeOffModel> listItems) {
      super();
      this.items = listItems;
   }

   @Override
   public int getItemCount() {
      // The count follows the caller's list, so it changes whenever that list changes.
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(DetailApproveAdapter.DetailViewHolder holder, int position) {
      // Each bind overwrites both text views, so a recycled row never keeps text from its previous
      // item.
      holder.bind(this.items.get(position));
   }

   @Override
   public DetailApproveAdapter.DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_detail_approve_fragment, parent, false);
      return new DetailApproveAdapter.DetailViewHolder(view);
   }

   public final class DetailViewHolder extends RecyclerView.ViewHolder {
      private final RequestResultItemBinding binding;
      private TextView nameView;
      private TextView resultView;

      public DetailViewHolder(View itemView) {
         super(itemView);
         RequestResultItemBinding it = RequestResultItemBinding.bind(itemView);
         this.binding = it;
         this.nameView = it.requestNameText;
         this.resultView = it.requestResultText;
      }

      public final void bind(DetailTimeOffModel menu) {
         this.nameView.setText(menu.getReqName());
         this.resultView.setText(menu.getReqResult());
      }
   }
}
