/*
 * Binds an input row under a RelativeLayout root: a submit TextView, an EditText, its container, a
 * type label and a divider view. bind finds these by id below the root, reuses the root itself as
 * contentLayout, and throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class OtherInputBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText otherInput;

  @NonNull
  public final LinearLayout otherInputLayout;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView typeNameText;

  @NonNull
  public final View dividerView;

  private OtherInputBinding(@NonNull RelativeLayout rootView, @NonNull TextView submitButton,
      @NonNull EditText otherInput, @NonNull LinearLayout otherInputLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView typeNameText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.otherInput = otherInput;
    this.otherInputLayout = otherInputLayout;
    this.contentLayout = contentLayout;
    this.typeNameText = typeNameText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static OtherInputBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_submitOther;
      TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_other;
      EditText otherInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }

      id = R.id.lyt_inputOther;
      LinearLayout otherInputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (otherInputLayout == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, because findChildViewById searches only beneath
      // the root and would not return the root itself; no null check is needed.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_typeName;
      TextView typeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeNameText == null) {
        break missingId;
      }

      id = R.id.view1;
      // Left uncast as a plain View, so any view class carrying R.id.view1 is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new OtherInputBinding((RelativeLayout) rootView, submitButton, otherInput,
          otherInputLayout, contentLayout, typeNameText, dividerView);
    }
    // E.g. if every other lookup succeeded but R.id.view1 is absent, id is still that value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
