/*
 * Holds references to eight views inside a RelativeLayout item root; bind finds them and stores
 * them through the private constructor. bind checks IDs in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a returned binding always has every
 * field set.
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

public final class LeaveRequestItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateReqCuti;

  @NonNull
  public final TextView descReqCuti;

  @NonNull
  public final ImageView ivCancelReqCuti;

  @NonNull
  public final LinearLayout lytAprvOrRjct;

  @NonNull
  public final TextView statusReqCuti;

  @NonNull
  public final TextView tvAprvRequestCuti;

  @NonNull
  public final TextView tvRjctRequestCuti;

  /**
   * Declared as plain View, so any view type under viewHorizontalCutiHistory is accepted; only its
   * absence fails.
   */
  @NonNull
  public final View viewHorizontalCutiHistory;

  private LeaveRequestItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateReqCuti,
      @NonNull TextView descReqCuti, @NonNull ImageView ivCancelReqCuti,
      @NonNull LinearLayout lytAprvOrRjct, @NonNull TextView statusReqCuti,
      @NonNull TextView tvAprvRequestCuti, @NonNull TextView tvRjctRequestCuti,
      @NonNull View viewHorizontalCutiHistory) {
    this.rootView = rootView;
    this.dateReqCuti = dateReqCuti;
    this.descReqCuti = descReqCuti;
    this.ivCancelReqCuti = ivCancelReqCuti;
    this.lytAprvOrRjct = lytAprvOrRjct;
    this.statusReqCuti = statusReqCuti;
    this.tvAprvRequestCuti = tvAprvRequestCuti;
    this.tvRjctRequestCuti = tvRjctRequestCuti;
    this.viewHorizontalCutiHistory = viewHorizontalCutiHistory;
  }

  /**
   * Takes an already inflated item view. The final cast requires that view to be a RelativeLayout,
   * or ClassCastException is thrown.
   */
  @NonNull
  public static LeaveRequestItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the error path can name the one that was not found.
    int id;
    // Any null lookup breaks from here to the throw. For example, if date_reqCuti and desc_reqCuti
    // are found but iv_cancelReqCuti is not, id still equals R.id.iv_cancelReqCuti and the message
    // names it.
    missingId: {
      id = R.id.date_reqCuti;
      TextView dateReqCuti = ViewBindings.findChildViewById(rootView, id);
      if (dateReqCuti == null) {
        break missingId;
      }

      id = R.id.desc_reqCuti;
      TextView descReqCuti = ViewBindings.findChildViewById(rootView, id);
      if (descReqCuti == null) {
        break missingId;
      }

      id = R.id.iv_cancelReqCuti;
      // The assignment casts the result to ImageView, so a view of another type under
      // iv_cancelReqCuti throws ClassCastException rather than reaching the null check.
      ImageView ivCancelReqCuti = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelReqCuti == null) {
        break missingId;
      }

      id = R.id.lyt_aprv_or_rjct;
      LinearLayout lytAprvOrRjct = ViewBindings.findChildViewById(rootView, id);
      if (lytAprvOrRjct == null) {
        break missingId;
      }

      id = R.id.status_reqCuti;
      TextView statusReqCuti = ViewBindings.findChildViewById(rootView, id);
      if (statusReqCuti == null) {
        break missingId;
      }

      id = R.id.tv_aprvRequestCuti;
      TextView tvAprvRequestCuti = ViewBindings.findChildViewById(rootView, id);
      if (tvAprvRequestCuti == null) {
        break missingId;
      }

      id = R.id.tv_rjctRequestCuti;
      TextView tvRjctRequestCuti = ViewBindings.findChildViewById(rootView, id);
      if (tvRjctRequestCuti == null) {
        break missingId;
      }

      id = R.id.viewHorizontalCutiHistory;
      View viewHorizontalCutiHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalCutiHistory == null) {
        break missingId;
      }

      return new LeaveRequestItemBinding((RelativeLayout) rootView, dateReqCuti, descReqCuti,
          ivCancelReqCuti, lytAprvOrRjct, statusReqCuti, tvAprvRequestCuti, tvRjctRequestCuti,
          viewHorizontalCutiHistory);
    }
    // Turns the failing numeric ID into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
