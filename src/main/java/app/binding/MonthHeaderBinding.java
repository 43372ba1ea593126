/*
 * Wraps a RelativeLayout root and one TextView child. bind performs a single lookup and throws
 * naming the ID when the text is absent.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class MonthHeaderBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout monthLayout;

  @NonNull
  public final TextView monthText;

  private MonthHeaderBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout monthLayout, @NonNull TextView monthText) {
    this.rootLayout = rootLayout;
    this.monthLayout = monthLayout;
    this.monthText = monthText;
  }

  @NonNull
  public static MonthHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The cast below runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when tv_month exists. The same object is then stored in both
    // rootLayout and monthLayout.
    missingId: {
      // The root view itself is also exposed as the month layout
      RelativeLayout monthLayout = (RelativeLayout) rootView;

      // This is the only lookup, so the error path always names tv_month.
      id = R.id.tv_month;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      return new MonthHeaderBinding((RelativeLayout) rootView, monthLayout, monthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
