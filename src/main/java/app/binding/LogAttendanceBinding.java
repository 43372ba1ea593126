/*
 * Resolves the six views of one attendance day row, including the nested RecyclerView and the
 * expand icon, and keeps them as final fields. bind uses a labelled block: it looks up each id in
 * turn, breaks out on the first null result, and reports the id last assigned in a
 * NullPointerException. Only a row layout holding every id can be bound.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

/**
 * Binds one day row of the attendance list (model_log_attendance).
 */
public final class LogAttendanceBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llAttendance11;

  /**
   * The child list lives inside the row, so each bound row carries its own RecyclerView.
   */
  @NonNull
  public final RecyclerView rvListChild;

  @NonNull
  public final TextView tvCITime;

  @NonNull
  public final TextView tvCOTime;

  @NonNull
  public final TextView tvDate;

  private LogAttendanceBinding(@NonNull ImageView ivExpand,
      @NonNull LinearLayout llAttendance11, @NonNull RecyclerView rvListChild,
      @NonNull TextView tvCITime, @NonNull TextView tvCOTime, @NonNull TextView tvDate) {
    this.ivExpand = ivExpand;
    this.llAttendance11 = llAttendance11;
    this.rvListChild = rvListChild;
    this.tvCITime = tvCITime;
    this.tvCOTime = tvCOTime;
    this.tvDate = tvDate;
  }

  @NonNull
  public static LogAttendanceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the id that failed, and the message below
    // names it.
    int id;
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_attendance11;
      LinearLayout llAttendance11 = ViewBindings.findChildViewById(rootView, id);
      if (llAttendance11 == null) {
        break missingId;
      }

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

      return new LogAttendanceBinding(ivExpand, llAttendance11,
          rvListChild, tvCITime, tvCOTime, tvDate);
    }
    // The order of lookups decides what is reported: with both ll_attendance11 and tv_date
    // missing, the break happens at ll_attendance11 and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
