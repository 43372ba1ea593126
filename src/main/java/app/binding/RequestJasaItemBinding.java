/*
 * Gathers eight views under a RelativeLayout root: five TextViews, an ImageView, a LinearLayout
 * and a plain View. The static bind method resolves each by id in field order and only then
 * constructs the binding. Callers get either every view or a NullPointerException naming the first
 * id that is missing. All fields are final and assigned once in the private constructor.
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

public final class RequestJasaItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateReqJasa;

  @NonNull
  public final TextView descReqJasa;

  @NonNull
  public final ImageView ivCancelReqJasa;

  @NonNull
  public final LinearLayout lytAprvOrRjct;

  @NonNull
  public final TextView statusReqJasa;

  @NonNull
  public final TextView tvAprvRequestJasa;

  @NonNull
  public final TextView tvRjctRequestJasa;

  /**
   * Declared as View, so the element with this id may be of any widget class.
   */
  @NonNull
  public final View viewHorizontalCutiHistory;

  private RequestJasaItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateReqJasa,
      @NonNull TextView descReqJasa, @NonNull ImageView ivCancelReqJasa,
      @NonNull LinearLayout lytAprvOrRjct, @NonNull TextView statusReqJasa,
      @NonNull TextView tvAprvRequestJasa, @NonNull TextView tvRjctRequestJasa,
      @NonNull View viewHorizontalCutiHistory) {
    this.rootView = rootView;
    this.dateReqJasa = dateReqJasa;
    this.descReqJasa = descReqJasa;
    this.ivCancelReqJasa = ivCancelReqJasa;
    this.lytAprvOrRjct = lytAprvOrRjct;
    this.statusReqJasa = statusReqJasa;
    this.tvAprvRequestJasa = tvAprvRequestJasa;
    this.tvRjctRequestJasa = tvRjctRequestJasa;
    this.viewHorizontalCutiHistory = viewHorizontalCutiHistory;
  }

  /**
   * Eight lookups run in sequence inside a labeled block, and the first null skips the rest and
   * the constructor.
   */
  @NonNull
  public static RequestJasaItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.date_reqJasa;
      TextView dateReqJasa = ViewBindings.findChildViewById(rootView, id);
      if (dateReqJasa == null) {
        break missingId;
      }

      id = R.id.desc_reqJasa;
      TextView descReqJasa = ViewBindings.findChildViewById(rootView, id);
      if (descReqJasa == null) {
        break missingId;
      }

      id = R.id.iv_cancelReqJasa;
      ImageView ivCancelReqJasa = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelReqJasa == null) {
        break missingId;
      }

      // lyt_aprv_or_rjct is looked up as a LinearLayout, so a view with this id of another class
      // throws ClassCastException at the assignment.
      id = R.id.lyt_aprv_or_rjct;
      LinearLayout lytAprvOrRjct = ViewBindings.findChildViewById(rootView, id);
      if (lytAprvOrRjct == null) {
        break missingId;
      }

      id = R.id.status_reqJasa;
      TextView statusReqJasa = ViewBindings.findChildViewById(rootView, id);
      if (statusReqJasa == null) {
        break missingId;
      }

      id = R.id.tv_aprvRequestJasa;
      TextView tvAprvRequestJasa = ViewBindings.findChildViewById(rootView, id);
      if (tvAprvRequestJasa == null) {
        break missingId;
      }

      id = R.id.tv_rjctRequestJasa;
      TextView tvRjctRequestJasa = ViewBindings.findChildViewById(rootView, id);
      if (tvRjctRequestJasa == null) {
        break missingId;
      }

      id = R.id.viewHorizontalCutiHistory;
      View viewHorizontalCutiHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalCutiHistory == null) {
        break missingId;
      }

      // The root is cast last, after all eight children are known to exist, so a root that is not
      // a RelativeLayout fails here.
      return new RequestJasaItemBinding((RelativeLayout) rootView, dateReqJasa, descReqJasa,
          ivCancelReqJasa, lytAprvOrRjct, statusReqJasa, tvAprvRequestJasa, tvRjctRequestJasa,
          viewHorizontalCutiHistory);
    }
    // Example: with date_reqJasa and desc_reqJasa found but iv_cancelReqJasa absent, id is
    // R.id.iv_cancelReqJasa and five lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
