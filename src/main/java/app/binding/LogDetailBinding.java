/*
 * Resolves the eight views of a log day row and keeps them as final fields for whatever fills
 * them. Besides the ids it shares with the attendance row (rv_listChild, tv_CITime, tv_COTime,
 * tv_date), it needs ll_master, ll_modelLog, tv_day and view_modelLog. bind checks each id in
 * order and throws a NullPointerException naming the first one missing, so it never returns a
 * partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

/**
 * Binds one day row of the attendance log (model_log_detail).
 */
public final class LogDetailBinding {
  @NonNull
  public final LinearLayout llMaster;

  @NonNull
  public final LinearLayout llModelLog;

  @NonNull
  public final RecyclerView rvListChild;

  @NonNull
  public final TextView tvCITime;

  @NonNull
  public final TextView tvCOTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed as plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View viewModelLog;

  private LogDetailBinding(@NonNull LinearLayout llMaster,
      @NonNull LinearLayout llModelLog, @NonNull RecyclerView rvListChild,
      @NonNull TextView tvCITime, @NonNull TextView tvCOTime, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull View viewModelLog) {
    this.llMaster = llMaster;
    this.llModelLog = llModelLog;
    this.rvListChild = rvListChild;
    this.tvCITime = tvCITime;
    this.tvCOTime = tvCOTime;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.viewModelLog = viewModelLog;
  }

  @NonNull
  public static LogDetailBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_master;
      LinearLayout llMaster = ViewBindings.findChildViewById(rootView, id);
      if (llMaster == null) {
        break missingId;
      }

      id = R.id.ll_modelLog;
      LinearLayout llModelLog = ViewBindings.findChildViewById(rootView, id);
      if (llModelLog == null) {
        break missingId;
      }

      // R.id values are shared across the app, so the same constant finds the nested list here and
      // in the attendance row.
      id = R.id.rv_listChild;
      RecyclerView rvListChild = ViewBindings.findChildViewById(rootView, id);
      if (rvListChild == null) {
        break missingId;
      }

      id = R.id.tv_CITime;
      TextView tvCITime = ViewBindings.findChildViewById(rootView, id);
      if (tvCITime == null) {
        break missingId;
      }

      id = R.id.tv_COTime;
      TextView tvCOTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCOTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_modelLog;
      View viewModelLog = ViewBindings.findChildViewById(rootView, id);
      if (viewModelLog == null) {
        break missingId;
      }

      return new LogDetailBinding(llMaster, llModelLog, rvListChild,
          tvCITime, tvCOTime, tvDate, tvDay, viewModelLog);
    }
    // For example, if only view_modelLog is missing, all seven earlier lookups pass, the last
    // check breaks, and the message names view_modelLog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
