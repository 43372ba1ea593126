/*
 * Binds an already inflated item view. bind finds two TextViews by ID and throws
 * NullPointerException naming the first absent one; otherwise it stores them with the root in a
 * holder with final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ChildAttendanceItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChkdTime;

  @NonNull
  public final TextView tvChkdType;

  private ChildAttendanceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChkdTime,
      @NonNull TextView tvChkdType) {
    this.rootView = rootView;
    this.tvChkdTime = tvChkdTime;
    this.tvChkdType = tvChkdType;
  }

  /**
   * The root must be a LinearLayout for the final cast. The time view is checked before the type
   * view, so its ID is the one reported when both are absent.
   */
  @NonNull
  public static ChildAttendanceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_chkdTimeChildAttendance;
      TextView tvChkdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChkdTime == null) {
        break missingId;
      }

      id = R.id.tv_chkdTypeChildAttendance;
      TextView tvChkdType = ViewBindings.findChildViewById(rootView, id);
      if (tvChkdType == null) {
        break missingId;
      }

      return new ChildAttendanceItemBinding((LinearLayout) rootView, tvChkdTime, tvChkdType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
