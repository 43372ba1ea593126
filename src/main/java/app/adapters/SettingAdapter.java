/*
 * Shows settings entries as an icon and a name, and reports a tapped entry to
 * OnSettingClickListener. Unlike the other row holders here, this one finds its views by id
 * instead of through a binding class. Each bind overwrites both views and the click handler, so
 * recycled rows carry nothing over.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import java.util.List;

import app.model.SettingItemModel;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.SettingViewHolder> {
   private List<SettingItemModel> items;
   private SettingAdapter.OnSettingClickListener listener;

   public SettingAdapter(List<SettingItemModel> items, SettingAdapter.OnSettingClickListener listener) {
      this.items = items;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(SettingAdapter.SettingViewHolder holder, int position) {
      // The position and the whole list are handed to bind along with the item.
      holder.bind(this.items.get(position), this.listener, position, this.items);
   }

   @Override
   public SettingAdapter.SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new SettingAdapter.SettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_setting_fragment, parent, false));
   }

   public interface OnSettingClickListener {
      void onSettingSelected(SettingItemModel item, String extra);
   }

   public class SettingViewHolder extends RecyclerView.ViewHolder {
      ImageView iconView;
      TextView nameView;

      public SettingViewHolder(View itemView) {
         super(itemView);
         // The lookups happen once per holder, so bind does not search the view tree on each
         // rebind.
         this.iconView = (ImageView)itemView.findViewById(R.id.iv_iconSetting);
         this.nameView = (TextView)itemView.findViewById(R.id.tv_nameSetting);
      }

      private static void onItemClicked(SettingAdapter.OnSettingClickListener listener, SettingItemModel menu, View view) {
         listener.onSettingSelected(menu, "");
      }

      public void bind(SettingItemModel menu, SettingAdapter.OnSettingClickListener listener, int position, List<SettingItemModel> listItems) {
         this.nameView.setText(menu.getItemType());
         this.iconView.setImageResource(menu.getIcon());
         // Capturing menu ties each tap to the item most recently bound to this holder.
         this.itemView.setOnClickListener(view -> onItemClicked(listener, menu, view));
      }
   }
}
