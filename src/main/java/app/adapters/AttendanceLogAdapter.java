/*
 * Lists attendance log entries, each showing a formatted time and a clock-in or clock-out label.
 * The adapter owns its list, which starts empty and is filled only through setItems; that call
 * replaces the contents and redraws every row. Each holder is an inner class, so its tap handler
 * reaches the adapter's listener directly and reports the tapped log.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sgo.starterkit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.binding.AttendanceLogItemBinding;

import app.model2.AttendanceLog;

import app.session.DateFormatHolder;

public final class AttendanceLogAdapter extends RecyclerView.Adapter<AttendanceLogAdapter.AttendanceViewHolder> {
   private final AttendanceLogAdapter.OnAttendanceClickListener listener;
   private ArrayList<AttendanceLog> items;

   public AttendanceLogAdapter(AttendanceLogAdapter.OnAttendanceClickListener mListener) {
      super();
      this.listener = mListener;
      // Starts empty, so getItemCount returns zero until setItems is called.
      this.items = new ArrayList();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(AttendanceLogAdapter.AttendanceViewHolder holder, int position) {
      AttendanceLog item = this.items.get(position);
      holder.bind(item);
   }

   @Override
   public AttendanceLogAdapter.AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_attendance_log, parent, false);
      return new AttendanceLogAdapter.AttendanceViewHolder(view);
   }

   @SuppressLint({"NotifyDataSetChanged"})
   public final void setItems(List<AttendanceLog> newList) {
      // Clears and refills this adapter's own list, so later changes to newList do not reach the
      // rows; the full-set notify then rebinds every visible row.
      this.items.clear();
      this.items.addAll(newList);
      this.notifyDataSetChanged();
   }

   public final class AttendanceViewHolder extends RecyclerView.ViewHolder {
      private final AttendanceLogItemBinding binding;
      private final View dividerView;
      private final TextView timeView;
      private final TextView typeView;

      public AttendanceViewHolder(View view) {
         super(view);
         AttendanceLogItemBinding it = AttendanceLogItemBinding.bind(view);
         this.binding = it;
         this.timeView = it.timeAttendanceLog;
         this.typeView = it.typeAttendance;
         this.dividerView = it.divider;
      }

      private final void onItemClicked(AttendanceLog menu, View view) {
         // This uses the outer adapter's listener, which is why the holder is not static.
         listener.onAttendanceSelected(menu);
      }

      public final void bind(AttendanceLog menu) {
         TextView time = this.timeView;
         time.setText(DateFormatHolder.formatter.isoDateTimeToTime(menu.getCheckedTime()));
         // Objects.equals accepts a null type without throwing; any value other than CI, null
         // included, is labelled Clock Out.
         if (Objects.equals(menu.getCheckedType(), "CI")) {
            this.typeView.setText("Clock In");
         } else {
            this.typeView.setText("Clock Out");
         }

         this.itemView.setOnClickListener(view -> onItemClicked(menu, view));
      }
   }

   public interface OnAttendanceClickListener {
      void onAttendanceSelected(AttendanceLog log);
   }
}
