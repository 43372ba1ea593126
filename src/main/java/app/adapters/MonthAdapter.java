/*
 * Binds MonthPickerModel cells in list order and marks the one whose getMonth equals the
 * selectedMonth given at construction. Every adapter instance reports taps to one static listener,
 * which Companion.setOnMonthClickListener replaces, so it has to be set before the first tap. A
 * tap hands over the tapped model, the whole backing list and the row's current position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MonthHeaderBinding;
import app.model.MonthPickerModel;

import com.sgo.starterkit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * MonthPickerDialogFragment's month cells (layout month_header); the cell of the selected month
 * number is highlighted. Taps go to the static listener set through Companion.
 */
public final class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * Static, so it is shared by every MonthAdapter; the last listener set wins.
     */
    private static OnMonthClickListener listener;

    private final ArrayList<MonthPickerModel> items;
    /**
     * Fixed for the adapter's life, so showing another selection takes a new adapter.
     */
    private final String selectedMonth;

    public MonthAdapter(ArrayList<MonthPickerModel> items, Context context, String selectedMonth) {
        this.items = items;
        this.selectedMonth = selectedMonth;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.month_header, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        MonthPickerModel item = items.get(position);
        holder.binding.monthText.setText(item.getName());
        // Plain string equality, so selectedMonth must use the same form as getMonth.
        boolean selected = item.getMonth().equals(selectedMonth);
        // The transparent branch matters as much as the highlight: a recycled cell would otherwise
        // keep the previous cell's colour.
        holder.binding.monthLayout.setBackgroundResource(selected ? R.color.colorPrimary : android.R.color.transparent);
        // getAdapterPosition is read at tap time, so it reflects later moves; it is
        // RecyclerView.NO_POSITION once the row has left the adapter.
        holder.binding.monthLayout.setOnClickListener(v -> listener.onMonthClick(item, items, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class MonthViewHolder extends RecyclerView.ViewHolder {
        final MonthHeaderBinding binding;

        MonthViewHolder(View view) {
            super(view);
            binding = MonthHeaderBinding.bind(view);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public void setOnMonthClickListener(OnMonthClickListener monthClickListener) {
            listener = monthClickListener;
        }
    }

    public interface OnMonthClickListener {
        void onMonthClick(MonthPickerModel menu, List<MonthPickerModel> list, int position);
    }
}
