/*
 * Shows one row per day from a list of AttendanceResultResponse with the short day name, the day
 * of the month, check-in and check-out times, and a nested list of that day's entries rendered by
 * ChildAttendanceAdapter. A tap on the row flips the day's expand flag on the model and shows or
 * hides the nested list. Days without entries have their master layout, child container, times and
 * divider hidden. Check-in uses the first CI entry with a time, while check-out looks only at the
 * last entry of the day.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LogDetailBinding;

import app.model.AttendanceResultResponse;

import app.model2.AttendanceLog;

import app.session.DateFormatHolder;

import com.sgo.starterkit.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DayLogAdapter extends RecyclerView.Adapter<DayLogAdapter.DayLogViewHolder> {

    public static final Companion companion = new Companion(null);
    private final Context context;
    private final ArrayList<AttendanceResultResponse> listHeaderModel;

    public DayLogAdapter(ArrayList<AttendanceResultResponse> listHeaderModel, Context context) {
        Intrinsics.checkNotNullParameter(listHeaderModel, "listHeaderModel");
        Intrinsics.checkNotNullParameter(context, "context");
        this.listHeaderModel = listHeaderModel;
        this.context = context;
    }

    /**
     * Returns the first CI entry with a time as HH:mm, so [CO at 17:05, CI at 08:02] gives 08:02.
     * With no such entry, the last entry decides, and a last entry of another type gives '-'. An
     * empty list returns an empty string.
     */
    private final String buildCheckInTime(List<AttendanceLog> list) {
        int size = list.size();
        String time = "";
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

    // Only the last entry of the day is considered for the clock-out time
    @SuppressLint({"SuspiciousIndentation"})
    private final String buildCheckOutTime(List<AttendanceLog> list) {
        // getLastIndex is -1 for an empty list, so list.get would throw; onBindViewHolder calls
        // this only when data is not empty. Example: [CI at 08:00, CO at 17:30] gives 17:30, while
        // [CO at 17:30, CI at 18:00] gives '-' even though a CO entry exists.
        int lastIndex = CollectionsKt.getLastIndex(list);
        if (Intrinsics.areEqual(list.get(lastIndex).getCheckedType(), "CO") && list.get(lastIndex).getCheckedTime() != null) {
            return DateFormatHolder.formatter.reformatDate(list.get(lastIndex).getCheckedTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
        }
        return (!Intrinsics.areEqual(list.get(lastIndex).getCheckedType(), "CO") || list.get(lastIndex).getCheckedTime() != null) ? "-" : DateFormatHolder.formatter.reformatDate(list.get(lastIndex).getCheckedTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
    }

    /**
     * Copies the day's entries into a new ArrayList, the type ChildAttendanceAdapter requires; the
     * copy holds the same AttendanceLog objects.
     */
    private final ArrayList<AttendanceLog> createChildList(int position) {
        return new ArrayList<>(this.listHeaderModel.get(position).getData());
    }

    /**
     * The expanded flag lives on the day's model, not on the holder, and only the child list's
     * visibility changes.
     */
    private void toggleDetail(int position, DayLogViewHolder holder, View view) {
        if (this.listHeaderModel.get(position).isExpand()) {
            this.listHeaderModel.get(position).setExpand(false);
            holder.getChildRecycler().setVisibility(View.GONE);
        } else {
            this.listHeaderModel.get(position).setExpand(true);
            holder.getChildRecycler().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public DayLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_log_detail, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…og_detail, parent, false)");
        return new DayLogViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.listHeaderModel.size();
    }

    @Override
    public void onBindViewHolder(DayLogViewHolder holder, int position) {
        int visibility;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // E gives the short day name and dd the two-digit day of the month, both parsed from a
        // yyyy-MM-dd date.
        holder.getDayView().setText(DateFormatHolder.formatter.reformatDate(this.listHeaderModel.get(position).getDate(), "yyyy-MM-dd", "E"));
        holder.getDateView().setText(DateFormatHolder.formatter.reformatDate(this.listHeaderModel.get(position).getDate(), "yyyy-MM-dd", "dd"));
        List<AttendanceLog> data = this.listHeaderModel.get(position).getData();
        // One empty check drives all visibility: the master layout and child container are set
        // directly, and visibility carries the same choice to both time views and the divider
        // below.
        if (this.listHeaderModel.get(position).getData().isEmpty()) {
            holder.getMasterLayout().setVisibility(View.GONE);
            visibility = View.GONE;
            holder.getChildContainer().setVisibility(View.GONE);
        } else {
            holder.getChildContainer().setVisibility(View.VISIBLE);
            visibility = View.VISIBLE;
            holder.getMasterLayout().setVisibility(View.VISIBLE);
        }
        holder.getCoTimeView().setVisibility(visibility);
        holder.getCiTimeView().setVisibility(visibility);
        holder.getDivider().setVisibility(visibility);
        // Same condition as above, so the '-' texts land on views just hidden; the branch also
        // keeps buildCheckOutTime from indexing -1 on an empty list.
        if (data.size() == 0) {
            holder.getCiTimeView().setText("-");
            holder.getCoTimeView().setText("-");
        } else {
            holder.getCiTimeView().setText(buildCheckInTime(data));
            holder.getCoTimeView().setText(buildCheckOutTime(data));
        }
        RecyclerView childRecycler = holder.getChildRecycler();
        // A new layout manager and a new ChildAttendanceAdapter over a fresh copy of this day's
        // entries are set on every bind, so a reused row never keeps another day's nested entries.
        childRecycler.setLayoutManager(new LinearLayoutManager(childRecycler.getContext()));
        childRecycler.setAdapter(new ChildAttendanceAdapter(createChildList(position)));
        // The listener captures this bind's position and replaces any earlier one on a reused
        // view.
        holder.itemView.setOnClickListener(view -> toggleDetail(position, holder, view));
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Looks up the row's eight views once through LogDetailBinding; each check fails at
     * construction if a bound view is null.
     */
    public static final class DayLogViewHolder extends RecyclerView.ViewHolder {

        private final LogDetailBinding binding;
        private final TextView ciTimeView;
        private final TextView coTimeView;
        private final TextView dateView;
        private final TextView dayView;
        private View divider;
        private LinearLayout childContainer;
        private RecyclerView childRecycler;
        private LinearLayout masterLayout;

        public DayLogViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.binding = LogDetailBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
            this.dayView = this.binding.tvDay;
            Intrinsics.checkNotNullExpressionValue(dayView, "binding.tvDay");
            this.dateView = this.binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(dateView, "binding.tvDate");
            this.ciTimeView = this.binding.tvCITime;
            Intrinsics.checkNotNullExpressionValue(ciTimeView, "binding.tvCITime");
            this.coTimeView = this.binding.tvCOTime;
            Intrinsics.checkNotNullExpressionValue(coTimeView, "binding.tvCOTime");
            this.childRecycler = this.binding.rvListChild;
            Intrinsics.checkNotNullExpressionValue(childRecycler, "binding.rvListChild");
            this.childContainer = this.binding.llModelLog;
            Intrinsics.checkNotNullExpressionValue(childContainer, "binding.llModelLog");
            this.divider = this.binding.viewModelLog;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.viewModelLog");
            this.masterLayout = this.binding.llMaster;
            Intrinsics.checkNotNullExpressionValue(masterLayout, "binding.llMaster");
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

        public final TextView getDayView() {
            return this.dayView;
        }

        public final LinearLayout getMasterLayout() {
            return this.masterLayout;
        }

        public final LinearLayout getChildContainer() {
            return this.childContainer;
        }

        public final RecyclerView getChildRecycler() {
            return this.childRecycler;
        }

        public final View getDivider() {
            return this.divider;
        }
    }
}
