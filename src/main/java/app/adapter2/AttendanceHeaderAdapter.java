/*
 * Shows one row per day from a list of AttendanceResultResponse: a date label coloured by weekday,
 * that day's check-in and check-out times taken from its AttendanceLog entries, and a child
 * container that a tap on the row opens or closes. The expanded state lives on each day's model
 * through isExpand and setExpand. onBindViewHolder reapplies that state to the icon and container,
 * and toggleExpanded flips it. The adapter keeps the list reference it is given, so expand flags
 * it sets are visible through the caller's list.
 */
package app.adapter2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LogAttendanceBinding;

import app.model2.AttendanceLog;
import app.model.AttendanceResultResponse;

import app.session.DateFormatHolder;

import com.sgo.starterkit.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceHeaderAdapter extends RecyclerView.Adapter<AttendanceHeaderAdapter.AttendanceHeaderViewHolder> {

    public static final Companion companion = new Companion(null);
    private final Context context;
    /**
     * Same list object the caller passed in; the adapter reads dates and logs from it and writes
     * each day's expand flag back into it.
     */
    private final ArrayList<AttendanceResultResponse> listHeaderModel;

    public AttendanceHeaderAdapter(ArrayList<AttendanceResultResponse> listHeaderModel, Context context) {
        Intrinsics.checkNotNullParameter(listHeaderModel, "listHeaderModel");
        Intrinsics.checkNotNullParameter(context, "context");
        this.listHeaderModel = listHeaderModel;
        this.context = context;
    }

    /**
     * Returns the first CI entry that has a time, reformatted from yyyy-MM-dd HH:mm:ss to HH:mm,
     * so a checked time ending 08:02:00 gives 08:02. If no such entry exists, the last entry
     * decides, and a last entry of any other type gives '-'. An empty list returns an empty
     * string, which is why onBindViewHolder handles that case itself.
     */
    private final String buildCheckInTime(List<AttendanceLog> list) {
        int size = list.size();
        String time = "";
        // Trace for entries [CO at 17:05, CI at 08:02]: the first pass sets time to '-', and the
        // second returns 08:02 at once.
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(list.get(i).getCheckedType(), "CI") && list.get(i).getCheckedTime() != null) {
                return DateFormatHolder.formatter.reformatDate(list.get(i).getCheckedTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            }
            if (!Intrinsics.areEqual(list.get(i).getCheckedType(), "CI") || list.get(i).getCheckedTime() != null) {
                time = "-";
            } else {
                time = DateFormatHolder.formatter.reformatDate(list.get(i).getCheckedTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            }
        }
        return time;
    }

    /**
     * Mirror of buildCheckInTime for type CO: the first CO entry with a time wins, so [CI at
     * 08:02, CO at 17:05] gives 17:05. Otherwise the last entry decides, and an empty list gives
     * an empty string.
     */
    private final String buildCheckOutTime(List<AttendanceLog> list) {
        int size = list.size();
        String time = "";
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(list.get(i).getCheckedType(), "CO") && list.get(i).getCheckedTime() != null) {
                return DateFormatHolder.formatter.reformatDate(list.get(i).getCheckedTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            }
            if (!Intrinsics.areEqual(list.get(i).getCheckedType(), "CO") || list.get(i).getCheckedTime() != null) {
                time = "-";
            } else {
                time = DateFormatHolder.formatter.reformatDate(list.get(i).getCheckedTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            }
        }
        return time;
    }

    /**
     * Flips the day's expand flag and makes the icon and child container match it. The model must
     * change too, because onBindViewHolder restores the row from that flag whenever the view is
     * rebound.
     */
    private void toggleExpanded(int position, AttendanceHeaderViewHolder holder, View view) {
        if (this.listHeaderModel.get(position).isExpand()) {
            this.listHeaderModel.get(position).setExpand(false);
            holder.getExpandIcon().setBackground(this.context.getDrawable(R.drawable.expand));
            holder.getChildContainer().setVisibility(View.GONE);
        } else {
            this.listHeaderModel.get(position).setExpand(true);
            holder.getExpandIcon().setBackground(this.context.getDrawable(R.drawable.close_expand));
            holder.getChildContainer().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.listHeaderModel.size();
    }

    @Override
    public void onBindViewHolder(AttendanceHeaderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // EEE gives the short day name, which the switch below matches against the weekend names.
        String day = DateFormatHolder.formatter.reformatDate(this.listHeaderModel.get(position).getDate(), "yyyy-MM-dd", "EEE");
        Log.wtf("HeaderAdaptor", "Test The Day : " + day);
        // Weekend days (Indonesian and English short names) are shown in red
        switch (day) {
            case "Min":
            case "Sab":
            case "Sat":
            case "Sun":
                holder.getDateView().setTextColor(this.context.getColor(R.color.colorRed));
                break;
            default:
                holder.getDateView().setTextColor(this.context.getColor(R.color.colorBlack));
                break;
        }
        holder.getDateView().setText(DateFormatHolder.formatter.reformatDate(this.listHeaderModel.get(position).getDate(), "yyyy-MM-dd", "dd MMM"));
        List<AttendanceLog> data = this.listHeaderModel.get(position).getData();
        // An empty log list gets '-' directly, since both build methods would return an empty
        // string for it.
        if (data.size() == 0) {
            holder.getCiTimeView().setText("-");
            holder.getCoTimeView().setText("-");
        } else {
            holder.getCiTimeView().setText(buildCheckInTime(data));
            holder.getCoTimeView().setText(buildCheckOutTime(data));
        }
        // The icon and container follow the day's expanded flag, as a recycled row view may have
        // shown another day.
        boolean expanded = this.listHeaderModel.get(position).isExpand();
        holder.getExpandIcon().setBackground(this.context.getDrawable(expanded ? R.drawable.close_expand : R.drawable.expand));
        holder.getChildContainer().setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The listener captures the position given to this bind call and is replaced on every
        // bind, so a reused view toggles the day it currently shows.
        holder.itemView.setOnClickListener(view -> toggleExpanded(position, holder, view));
    }

    @Override
    public AttendanceHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed so
        // the row's layout parameters are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_log_attendance, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…ttendance, parent, false)");
        return new AttendanceHeaderViewHolder(view);
    }

    /**
     * Looks up the row's views once through LogAttendanceBinding when the view is inflated, so
     * each bind reuses them; each checkNotNullExpressionValue fails at construction if a bound
     * view is null.
     */
    public static final class AttendanceHeaderViewHolder extends RecyclerView.ViewHolder {

        private final LogAttendanceBinding binding;
        private final TextView ciTimeView;
        private final TextView coTimeView;
        private final TextView dateView;
        private final ImageView expandIcon;
        private LinearLayout childContainer;
        private RecyclerView childRecycler;

        public AttendanceHeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = LogAttendanceBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
            this.dateView = this.binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.tvDate");
            this.ciTimeView = this.binding.tvCITime;
            Intrinsics.checkNotNullExpressionValue(ciTimeView, "binding.tvCITime");
            this.coTimeView = this.binding.tvCOTime;
            Intrinsics.checkNotNullExpressionValue(coTimeView, "binding.tvCOTime");
            this.expandIcon = this.binding.ivExpand;
            Intrinsics.checkNotNullExpressionValue(expandIcon, "binding.ivExpand");
            this.childRecycler = this.binding.rvListChild;
            Intrinsics.checkNotNullExpressionValue(childRecycler, "binding.rvListChild");
            this.childContainer = this.binding.llAttendance11;
            Intrinsics.checkNotNullExpressionValue(childContainer, "binding.llAttendance11");
        }

        public final TextView getCiTimeView() {
            return this.ciTimeView;
        }

        public final TextView getCoTimeView() {
            return this.coTimeView;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final ImageView getExpandIcon() {
            return this.expandIcon;
        }

        public final LinearLayout getChildContainer() {
            return this.childContainer;
        }
    }

    /**
     * Has no members; the static companion field is its only instance here, built through the
     * constructor that takes a DefaultConstructorMarker and forwards to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
