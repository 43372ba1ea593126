/*
 * Shows absence records in a RecyclerView, one row per AbsenceItem with its date, clock-in and
 * clock-out text. The adapter inflates each row from the model_absen_history layout. The view
 * holder looks up its views once through the binding and fills them again on every bind. Row taps
 * go to the AbsenceActionListener given to the constructor, along with the tapped item.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.sgo.starterkit.R;

import app.binding.AbsenceDetailBinding;

import app.model.absence.AbsenceItem;

import java.util.ArrayList;
import java.util.List;

public final class AbsenceHistoryAdapter extends RecyclerView.Adapter<AbsenceHistoryAdapter.AbsenceViewHolder> {

    /**
     * Same list object the caller passed, not a copy; it sets both the row count and the row
     * contents, so changes the caller makes to it show up here.
     */
    private final ArrayList<AbsenceItem> absences;
    private final AbsenceActionListener listener;

    public interface AbsenceActionListener {
        void onDetailClick(AbsenceItem menu);
    }

    public AbsenceHistoryAdapter(ArrayList<AbsenceItem> absences, AbsenceActionListener mListener) {

        this.absences = absences;
        this.listener = mListener;
    }

    @NonNull
    @Override
    public AbsenceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_absen_history, parent, false);
        return new AbsenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AbsenceViewHolder holder, int position) {

        // The whole list goes along with the position so the holder can compare this row to the
        // last one when deciding on the divider.
        holder.bind(absences.get(position), position, absences, listener);
    }

    @Override
    public int getItemCount() {

        return absences.size();
    }

    public static final class AbsenceViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateView;
        private final TextView clockInView;
        private final TextView clockOutView;
        private final View dividerView;
        private final AbsenceDetailBinding binding;

        public AbsenceViewHolder(View itemView) {

            super(itemView);

            binding = AbsenceDetailBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");

            dateView = binding.dateReqAbsen;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.dateReqAbsen");

            clockInView = binding.clockIn;
            Intrinsics.checkNotNullExpressionValue(clockInView, "binding.clockIn");

            clockOutView = binding.clockOut;
            Intrinsics.checkNotNullExpressionValue(clockOutView, "binding.clockOut");

            dividerView = binding.viewAbsen;
            Intrinsics.checkNotNullExpressionValue(dividerView, "binding.viewAbsen");
        }

        /**
         * Runs on every bind, including rebinds of a recycled holder, so each view is set again
         * each time. A row whose item equals the last item (by equals) gets no divider; with a
         * single item, that one row has none.
         */
        public final void bind(AbsenceItem menu, int position, List<AbsenceItem> listAbsen, AbsenceActionListener listener) {

            // The last row has no divider below it
            if (listAbsen.get(position).equals(listAbsen.get(listAbsen.size() - 1))) {
                this.dividerView.setVisibility(View.GONE);
            } else {
                this.dividerView.setVisibility(View.VISIBLE);
            }

            this.clockInView.setText(menu.getClockIn());
            this.clockOutView.setText(menu.getClockOut());
            this.dateView.setText(menu.getDate());

            // The lambda captures this call's item, so a recycled holder reports the item it now
            // shows rather than an earlier one.
            itemView.setOnClickListener(view -> listener.onDetailClick(menu));
        }
    }
}
