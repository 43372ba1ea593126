/*
 * Collects four views of a log layout under a LinearLayout root into final fields: a title row, an
 * empty-state layout, a RecyclerView and a date TextView. bind resolves them by id one after
 * another and calls the private constructor only on full success. At the first absent id it throws
 * a NullPointerException built from that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class AttendanceLogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleClockLayout;

  @NonNull
  public final LinearLayout emptyLogLayout;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final TextView dateText;

  private AttendanceLogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleClockLayout, @NonNull LinearLayout emptyLogLayout,
      @NonNull RecyclerView detailList, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.titleClockLayout = titleClockLayout;
    this.emptyLogLayout = emptyLogLayout;
    this.detailList = detailList;
    this.dateText = dateText;
  }

  /**
   * Called with the inflated root; the lookups are independent, so their order only decides which
   * missing view is reported when several are absent.
   */
  @NonNull
  public static AttendanceLogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_title_clock;
      LinearLayout titleClockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleClockLayout == null) {
        break missingId;
      }

      id = R.id.lyt_noLogFound;
      LinearLayout emptyLogLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLogLayout == null) {
        break missingId;
      }

      id = R.id.rv_detailAttendance;
      RecyclerView detailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.tv_dateAttendanceLog;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new AttendanceLogBinding((LinearLayout) rootView, titleClockLayout, emptyLogLayout,
          detailList, dateText);
    }
    // If, say, both R.id.lyt_noLogFound and R.id.rv_detailAttendance are missing, only the first
    // is named, since the break leaves id at that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
