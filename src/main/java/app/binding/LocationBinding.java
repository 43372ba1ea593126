/*
 * Binds three TextViews, coordinate, location and time, below a LinearLayout root. bind looks them
 * up in that order and calls the private constructor only after all three are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class LocationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coordinateText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView timeText;

  /**
   * Only stores references; it performs no checks, relying on bind to have rejected nulls.
   */
  private LocationBinding(@NonNull LinearLayout rootView, @NonNull TextView coordinateText,
      @NonNull TextView locationText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.coordinateText = coordinateText;
    this.locationText = locationText;
    this.timeText = timeText;
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_coordinate;
      TextView coordinateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coordinateText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new LocationBinding((LinearLayout) rootView, coordinateText, locationText, timeText);
    }
    // For example, a root with coordinate and location views but no R.id.tv_time ends here with id
    // equal to R.id.tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
