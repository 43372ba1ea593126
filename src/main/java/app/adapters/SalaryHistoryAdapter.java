/*
 * Lists past salary entries as a date and an amount, with dividers between rows. For each row the
 * adapter passes the item, its position, the full list, the context and the owning HistoryFragment
 * to the holder's bind. Bind uses the list and position to decide whether this is the last row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.SalaryRowBinding;

import app.model.SalaryData;

import app.payslip.HistoryFragment;

import app.session.CurrencyFormatter;

public final class SalaryHistoryAdapter extends RecyclerView.Adapter<SalaryHistoryAdapter.SalaryViewHolder> {
   private final Context context;
   private final HistoryFragment historyFragment;
   private final ArrayList<SalaryData> salaries;

   public SalaryHistoryAdapter(ArrayList<SalaryData> salaries, Context context, HistoryFragment historyFragment) {
      super();
      this.salaries = salaries;
      this.context = context;
      this.historyFragment = historyFragment;
   }

   @Override
   public int getItemCount() {
      return this.salaries.size();
   }

   @Override
   public void onBindViewHolder(SalaryHistoryAdapter.SalaryViewHolder holder, int position) {
      SalaryData item = this.salaries.get(position);
      // context and historyFragment are passed to every bind along with the row's data.
      holder.bind(item, position, this.salaries, this.context, this.historyFragment);
   }

   @Override
   public SalaryHistoryAdapter.SalaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_salry_history, parent, false);
      return new SalaryHistoryAdapter.SalaryViewHolder(view);
   }

   public static final class SalaryViewHolder extends RecyclerView.ViewHolder {
      private final SalaryRowBinding binding;
      private final TextView dateView;
      private final View dividerView;
      private final TextView salaryView;

      public SalaryViewHolder(View view) {
         super(view);
         SalaryRowBinding it = SalaryRowBinding.bind(view);
         this.binding = it;
         this.dateView = it.tvSalaryDate;
         this.salaryView = it.tvSalary;
         this.dividerView = it.viewSalary;
      }

      public final void bind(SalaryData menu, int position, List<SalaryData> listSalary, Context context, HistoryFragment historyFragment) {
         // The last row has no divider below it
         if (listSalary.get(position).equals(listSalary.get(listSalary.size() - 1))) {
            // GONE, so the hidden divider takes no space.
            this.dividerView.setVisibility(View.GONE);
         } else {
            // Set explicitly because holders are recycled: a holder that last showed the final row
            // would otherwise keep its divider hidden.
            this.dividerView.setVisibility(View.VISIBLE);
         }

         // The date text is shown as stored, with no parsing.
         this.dateView.setText(menu.getTanggalSalary());
         TextView target = this.salaryView;
         StringBuilder text = new StringBuilder();
         // The amount is prefixed with the literal RP. and a space, then formatted from the raw
         // nominal value by CurrencyFormatter.
         text.append("RP. ");
         text.append(CurrencyFormatter.format(menu.getNominalSalary()));
         target.setText(text.toString());
      }
   }
}
