/*
 * Binds a LinearLayout root's views for a detail screen: an empty-state layout, a RecyclerView and
 * two TextViews. bind finds them by id below the root in declaration order and builds the instance
 * through the private constructor. It throws a NullPointerException naming the first id not found,
 * so callers never see a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class AttendanceDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLogLayout;

  @NonNull
  public final RecyclerView detailList;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView requestText;

  private AttendanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLogLayout, @NonNull RecyclerView detailList,
      @NonNull TextView dateText, @NonNull TextView requestText) {
    this.rootView = rootView;
    this.emptyLogLayout = emptyLogLayout;
    this.detailList = detailList;
    this.dateText = dateText;
    this.requestText = requestText;
  }

  @NonNull
  public static AttendanceDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Searched for below rootView, not on the root itself, as findChildViewById only walks the
      // root's children.
      id = R.id.lyt_noLogFoundattendance;
      LinearLayout emptyLogLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLogLayout == null) {
        break missingId;
      }

      id = R.id.rv_detailAttendanceApproval;
      RecyclerView detailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.tv_dateAttendance;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_reqAttendance;
      TextView requestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      return new AttendanceDetailBinding((LinearLayout) rootView, emptyLogLayout, detailList,
          dateText, requestText);
    }
    // Here id comes from the failing step, e.g. R.id.tv_dateAttendance when the list was found but
    // the date text was not, and getResourceName yields the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
