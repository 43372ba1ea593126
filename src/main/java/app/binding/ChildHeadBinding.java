/*
 * Binds a small LinearLayout row with two TextViews; bind finds both by id below the root, builds
 * the instance, and throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ChildHeadBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childName;

  @NonNull
  public final TextView headName;

  private ChildHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView childName,
      @NonNull TextView headName) {
    this.rootView = rootView;
    this.childName = childName;
    this.headName = headName;
  }

  /**
   * The child lookup runs first, so when both views are missing the message names
   * R.id.tv_childName.
   */
  @NonNull
  public static ChildHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_childName;
      TextView childName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (childName == null) {
        break missingId;
      }

      id = R.id.tv_headName;
      TextView headName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headName == null) {
        break missingId;
      }

      return new ChildHeadBinding((LinearLayout) rootView, childName, headName);
    }
    // getResourceName turns the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
