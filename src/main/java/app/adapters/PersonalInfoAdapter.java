/*
 * Shows each PersonalInfoModel as one model_personal_info row whose two TextViews get the model's
 * label and value. The list is held by reference, so the row count follows whatever it holds when
 * RecyclerView asks.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import java.util.List;

import app.model.PersonalInfoModel;

/**
 * Personal info rows: a label and its value each.
 */
public final class PersonalInfoAdapter extends RecyclerView.Adapter<PersonalInfoAdapter.PersonalInfoViewHolder> {
   private final List<PersonalInfoModel> items;

   public PersonalInfoAdapter(List<PersonalInfoModel> items) {
      this.items = items;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public PersonalInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new PersonalInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.model_personal_info, parent, false));
   }

   @Override
   public void onBindViewHolder(PersonalInfoViewHolder holder, int position) {
      // Both texts are set on every bind, so a recycled row never keeps an older label or value.
      holder.labelView.setText(this.items.get(position).getLabel());
      holder.valueView.setText(this.items.get(position).getValue());
   }

   public static final class PersonalInfoViewHolder extends RecyclerView.ViewHolder {
      final TextView labelView;
      final TextView valueView;

      /**
       * Looks the two TextViews up once per holder, so binding does no view search.
       */
      public PersonalInfoViewHolder(View itemView) {
         super(itemView);
         this.labelView = itemView.findViewById(R.id.tv_labelPersonalInfo);
         this.valueView = itemView.findViewById(R.id.tv_valuePersonalInfo);
      }
   }
}
