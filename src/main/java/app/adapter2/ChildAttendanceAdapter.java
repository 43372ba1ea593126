/*
 * Lists a day's individual attendance entries, each showing its time and a Clock In or Clock Out
 * label, and passes the tapped entry to an ItemClickListener. The listener is a static field set
 * through companion.register. Every instance therefore shares the one most recently registered,
 * and it must be registered before any row is tapped.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChildAttendanceItemBinding;

import app.model2.AttendanceLog;

import app.session.DateFormatHolder;

import com.sgo.starterkit.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChildAttendanceAdapter extends RecyclerView.Adapter<ChildAttendanceAdapter.ChildAttendanceViewHolder> {

    public static final ListenerHolder companion = new ListenerHolder(null);
    /**
     * Shared by all instances, and each register call replaces it; it stays null until the first
     * registration.
     */
    private static ItemClickListener mListener;
    private final ArrayList<AttendanceLog> listChild;

    public ChildAttendanceAdapter(ArrayList<AttendanceLog> listChild) {
        Intrinsics.checkNotNullParameter(listChild, "listChild");
        this.listChild = listChild;
    }

    private void handleItemClick(int position, View view) {
        ItemClickListener itemClickListener = mListener;
        // A tap before any listener is registered throws UninitializedPropertyAccessException here
        // instead of reaching onItemClick.
        if (itemClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
        }
        AttendanceLog attendanceLog = this.listChild.get(position);
        Intrinsics.checkNotNullExpressionValue(attendanceLog, "listChild[position]");
        itemClickListener.onItemClick(attendanceLog);
    }

    @Override
    public int getItemCount() {
        return this.listChild.size();
    }

    @Override
    public void onBindViewHolder(ChildAttendanceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getTimeView().setText(DateFormatHolder.formatter.isoDateTimeToTime(this.listChild.get(position).getCheckedTime()));
        // Only the exact type CI is labelled Clock In; any other value, null included, is shown as
        // Clock Out.
        if (Intrinsics.areEqual(this.listChild.get(position).getCheckedType(), "CI")) {
            holder.getTypeView().setText("Clock In");
        } else {
            holder.getTypeView().setText("Clock Out");
        }
        // Each bind installs a new listener tied to this bind's position, replacing the one left
        // from a previous item on a reused view.
        holder.itemView.setOnClickListener(view -> handleItemClick(position, view));
    }

    @Override
    public ChildAttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_child_attendance, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ttendance, parent, false)");
        return new ChildAttendanceViewHolder(view);
    }

    public static final class ChildAttendanceViewHolder extends RecyclerView.ViewHolder {

        private final ChildAttendanceItemBinding binding;
        private final TextView timeView;
        private final TextView typeView;

        public ChildAttendanceViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = ChildAttendanceItemBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
            this.timeView = this.binding.tvChkdTime;
            Intrinsics.checkNotNullExpressionValue(timeView, "binding.tvChkdTimeChildAttendance");
            this.typeView = this.binding.tvChkdType;
            Intrinsics.checkNotNullExpressionValue(typeView, "binding.tvChkdTypeChildAttendance");
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final TextView getTypeView() {
            return this.typeView;
        }
    }

    public interface ItemClickListener {
        void onItemClick(AttendanceLog attendanceLog);
    }

    /**
     * Gives static access to the shared listener; register rejects null before storing it.
     */
    public static final class ListenerHolder {

        private ListenerHolder() {
        }

        public ListenerHolder(DefaultConstructorMarker marker) {
            this();
        }

        public final void register(ItemClickListener itemClickListener) {
            Intrinsics.checkNotNullParameter(itemClickListener, "listener");
            ChildAttendanceAdapter.mListener = itemClickListener;
        }
    }
}
