/*
 * Binds a reimbursement request row under a RelativeLayout root: date, description and status
 * TextViews, a cancel icon, an approve-or-reject container with its two TextViews, and a divider.
 * bind looks up the eight views below the root in declaration order and passes them to the private
 * constructor. The first null result stops it and becomes a NullPointerException naming that id.
 * Every public field is final and non-null once an instance exists.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ReimbursementRequestBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView cancelIcon;

  /**
   * Container found under R.id.lyt_aprv_or_rjct; approveText and rejectText are looked up
   * separately from the root rather than through this layout.
   */
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView approveText;

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final View dividerView;

  private ReimbursementRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateText, @NonNull TextView descriptionText,
      @NonNull ImageView cancelIcon, @NonNull LinearLayout actionLayout,
      @NonNull TextView statusText, @NonNull TextView approveText, @NonNull TextView rejectText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.cancelIcon = cancelIcon;
    this.actionLayout = actionLayout;
    this.statusText = statusText;
    this.approveText = approveText;
    this.rejectText = rejectText;
    this.dividerView = dividerView;
  }

  /**
   * Expects the root to be a RelativeLayout, as the final cast requires; other root classes throw
   * ClassCastException only after all lookups succeed.
   */
  @NonNull
  public static ReimbursementRequestBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.date_reqRembes;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.desc_reqRembes;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.iv_cancelReqRembes;
      ImageView cancelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.lyt_aprv_or_rjct;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.status_reqRembes;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_aprvRequestRembes;
      TextView approveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (approveText == null) {
        break missingId;
      }

      id = R.id.tv_rjctRequestRembes;
      TextView rejectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
        break missingId;
      }

      id = R.id.viewHorizontalCutiHistory;
      // No cast, so any view class with this id satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ReimbursementRequestBinding((RelativeLayout) rootView, dateText, descriptionText,
          cancelIcon, actionLayout, statusText, approveText, rejectText, dividerView);
    }
    // E.g. a row missing only R.id.tv_rjctRequestRembes fails here after six successful lookups,
    // with that id's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
