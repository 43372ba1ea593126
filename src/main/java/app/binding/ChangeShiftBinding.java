/*
 * Binds six child views of a LinearLayout root: a nested LinearLayout, four TextViews and one
 * EditText. bind checks each ID in order and reports the first absent one by resource name through
 * a thrown exception. It builds the holder only when all six are present.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ChangeShiftBinding {
  /**
   * Typed as LinearLayout. A root of another type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout requestOrCancelLayout;

  @NonNull
  public final TextView cancelChangeShiftText;

  @NonNull
  public final TextView dateChangeShiftText;

  @NonNull
  public final TextView newShiftText;

  /**
   * The layout must declare tv_reasonChangeShift as an EditText or a subclass. A plain TextView
   * with this ID fails the typed assignment in bind.
   */
  @NonNull
  public final EditText reasonChangeShiftInput;

  @NonNull
  public final TextView requestChangeShiftText;

  private ChangeShiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout requestOrCancelLayout, @NonNull TextView cancelChangeShiftText,
      @NonNull TextView dateChangeShiftText, @NonNull TextView newShiftText,
      @NonNull EditText reasonChangeShiftInput, @NonNull TextView requestChangeShiftText) {
    this.rootView = rootView;
    this.requestOrCancelLayout = requestOrCancelLayout;
    this.cancelChangeShiftText = cancelChangeShiftText;
    this.dateChangeShiftText = dateChangeShiftText;
    this.newShiftText = newShiftText;
    this.reasonChangeShiftInput = reasonChangeShiftInput;
    this.requestChangeShiftText = requestChangeShiftText;
  }

  @NonNull
  public static ChangeShiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom. For example, if tv_cancelChangeShift is absent, id is
      // R.id.tv_cancelChangeShift at the break, the remaining four IDs are never searched, and the
      // message names that resource.
      id = R.id.lyt_request_or_Cancel;
      LinearLayout requestOrCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestOrCancelLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancelChangeShift;
      TextView cancelChangeShiftText = ViewBindings.findChildViewById(rootView, id);
      if (cancelChangeShiftText == null) {
        break missingId;
      }

      id = R.id.tv_dateChangeShift;
      TextView dateChangeShiftText = ViewBindings.findChildViewById(rootView, id);
      if (dateChangeShiftText == null) {
        break missingId;
      }

      id = R.id.tv_newShift;
      TextView newShiftText = ViewBindings.findChildViewById(rootView, id);
      if (newShiftText == null) {
        break missingId;
      }

      id = R.id.tv_reasonChangeShift;
      EditText reasonChangeShiftInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonChangeShiftInput == null) {
        break missingId;
      }

      id = R.id.tv_requestChangeShift;
      TextView requestChangeShiftText = ViewBindings.findChildViewById(rootView, id);
      if (requestChangeShiftText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The root is cast here, after the children
      // were checked.
      return new ChangeShiftBinding((LinearLayout) rootView, requestOrCancelLayout,
          cancelChangeShiftText, dateChangeShiftText, newShiftText, reasonChangeShiftInput,
          requestChangeShiftText);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
