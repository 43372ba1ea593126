/*
 * Binds a list item with a LinearLayout root, two text views and one plain view. bind looks the
 * three up by id in order and throws with the resource name of the first missing one; otherwise it
 * returns a new binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class RequestResultItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestNameText;

  @NonNull
  public final TextView requestResultText;

  /**
   * A plain View, so viewSetting can be any view class without a cast failure.
   */
  @NonNull
  public final View settingView;

  private RequestResultItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView requestNameText, @NonNull TextView requestResultText,
      @NonNull View settingView) {
    this.rootView = rootView;
    this.requestNameText = requestNameText;
    this.requestResultText = requestResultText;
    this.settingView = settingView;
  }

  @NonNull
  public static RequestResultItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup; if tv_reqResult and viewSetting were both missing,
    // tv_reqResult is named because it is checked first.
    missingId: {
      id = R.id.tv_reqName;
      TextView requestNameText = ViewBindings.findChildViewById(rootView, id);
      if (requestNameText == null) {
        break missingId;
      }

      id = R.id.tv_reqResult;
      TextView requestResultText = ViewBindings.findChildViewById(rootView, id);
      if (requestResultText == null) {
        break missingId;
      }

      id = R.id.viewSetting;
      View settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      return new RequestResultItemBinding((LinearLayout) rootView, requestNameText,
          requestResultText, settingView);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
