/*
 * Binds five children of a RelativeLayout root: a RelativeLayout, two TextViews and two plain
 * Views. bind resolves them by id from an inflated root, in field order, and the private
 * constructor stores them in final fields. The call either returns a binding with every view
 * present or throws NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ConfirmDateBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytConfirmDate;

  @NonNull
  public final TextView tvCancelDate;

  @NonNull
  public final TextView tvConfirmDate;

  /**
   * Declared as View, so the element with id view_horizontal may be any widget class without a
   * cast failure.
   */
  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewVertical;

  private ConfirmDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytConfirmDate, @NonNull TextView tvCancelDate,
      @NonNull TextView tvConfirmDate, @NonNull View viewHorizontal, @NonNull View viewVertical) {
    this.rootView = rootView;
    this.lytConfirmDate = lytConfirmDate;
    this.tvCancelDate = tvCancelDate;
    this.tvConfirmDate = tvConfirmDate;
    this.viewHorizontal = viewHorizontal;
    this.viewVertical = viewVertical;
  }

  /**
   * Lookups run in a labeled block, and success returns from inside it, so control falls past the
   * block only after some lookup returned null.
   */
  @NonNull
  public static ConfirmDateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.lyt_confirmDate;
      RelativeLayout lytConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (lytConfirmDate == null) {
        break missingId;
      }

      id = R.id.tv_cancelDate;
      TextView tvCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDate == null) {
        break missingId;
      }

      id = R.id.tv_confirmDate;
      TextView tvConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDate == null) {
        break missingId;
      }

      id = R.id.view_horizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      id = R.id.view_vertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      return new ConfirmDateBinding((RelativeLayout) rootView, lytConfirmDate, tvCancelDate,
          tvConfirmDate, viewHorizontal, viewVertical);
    }
    // Example: with lyt_confirmDate present and tv_cancelDate absent, id equals R.id.tv_cancelDate
    // and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
