/*
 * Binds a time-off list item whose root is a LinearLayout holding four TextViews. bind fetches
 * them by id in a fixed order and throws naming the first that is absent; otherwise it passes all
 * four to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class TimeOffItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTimeOffText;

  @NonNull
  public final TextView detailIndexText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  private TimeOffItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTimeOffText,
      @NonNull TextView detailIndexText, @NonNull TextView statusText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.dateTimeOffText = dateTimeOffText;
    this.detailIndexText = detailIndexText;
    this.statusText = statusText;
    this.typeText = typeText;
  }

  @NonNull
  public static TimeOffItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each check stores its id before searching, so a break carries that id to the throw; with
    // tv_detailIndexCuti and tv_tipeCuti both missing, tv_detailIndexCuti is checked second and
    // reported, and tv_tipeCuti only surfaces after it is restored.
    missingId: {
      id = R.id.tv_dateTimeOff;
      TextView dateTimeOffText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeOffText == null) {
        break missingId;
      }

      id = R.id.tv_detailIndexCuti;
      TextView detailIndexText = ViewBindings.findChildViewById(rootView, id);
      if (detailIndexText == null) {
        break missingId;
      }

      id = R.id.tv_statusTimeOff;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_tipeCuti;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new TimeOffItemBinding((LinearLayout) rootView, dateTimeOffText, detailIndexText,
          statusText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
