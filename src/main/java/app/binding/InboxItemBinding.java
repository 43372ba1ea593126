/*
 * Binds an ImageView, two TextViews and a plain View under a RelativeLayout root. bind checks the
 * four IDs in order and throws naming the first one absent. Otherwise it returns a holder whose
 * public fields give direct access to each view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class InboxItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView inboxDescText;

  @NonNull
  public final TextView inboxPrimaryText;

  /**
   * Typed as plain View, so any widget declared with view1 satisfies the lookup. Only its presence
   * is checked.
   */
  @NonNull
  public final View dividerView;

  private InboxItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowImage,
      @NonNull TextView inboxDescText, @NonNull TextView inboxPrimaryText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.inboxDescText = inboxDescText;
    this.inboxPrimaryText = inboxPrimaryText;
    this.dividerView = dividerView;
  }

  @NonNull
  public static InboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.tv_inboxDesc;
      TextView inboxDescText = ViewBindings.findChildViewById(rootView, id);
      if (inboxDescText == null) {
        break missingId;
      }

      id = R.id.tv_inboxPrimary;
      TextView inboxPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (inboxPrimaryText == null) {
        break missingId;
      }

      // This is the last lookup. If view1 is the only missing ID, the three earlier views were
      // found but are dropped, and the message names view1.
      id = R.id.view1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children were found.
      return new InboxItemBinding((RelativeLayout) rootView, arrowImage, inboxDescText,
          inboxPrimaryText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
