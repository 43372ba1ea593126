/*
 * Keeps four TextViews found under a RelativeLayout root. bind looks them up by id in the order
 * createdAtPayslip, detailpayslipbutton, reqpayslip, requestStatusPayslip, then builds the binding
 * through the private constructor. If one is absent it throws instead, so every field of a
 * returned binding is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class PayslipItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createdAtPayslip;

  @NonNull
  public final TextView detailPayslipButton;

  @NonNull
  public final TextView reqPayslip;

  @NonNull
  public final TextView requestStatusPayslip;

  private PayslipItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView createdAtPayslip, @NonNull TextView detailPayslipButton,
      @NonNull TextView reqPayslip, @NonNull TextView requestStatusPayslip) {
    this.rootView = rootView;
    this.createdAtPayslip = createdAtPayslip;
    this.detailPayslipButton = detailPayslipButton;
    this.reqPayslip = reqPayslip;
    this.requestStatusPayslip = requestStatusPayslip;
  }

  /**
   * After a null lookup, the views that follow it are never searched, and the constructor is
   * skipped.
   */
  @NonNull
  public static PayslipItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.createdAtPayslip;
      TextView createdAtPayslip = ViewBindings.findChildViewById(rootView, id);
      if (createdAtPayslip == null) {
        break missingId;
      }

      id = R.id.detailpayslipbutton;
      TextView detailPayslipButton = ViewBindings.findChildViewById(rootView, id);
      if (detailPayslipButton == null) {
        break missingId;
      }

      id = R.id.reqpayslip;
      TextView reqPayslip = ViewBindings.findChildViewById(rootView, id);
      if (reqPayslip == null) {
        break missingId;
      }

      id = R.id.requestStatusPayslip;
      TextView requestStatusPayslip = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusPayslip == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root class is only detected after all four children
      // were found.
      return new PayslipItemBinding((RelativeLayout) rootView, createdAtPayslip,
          detailPayslipButton, reqPayslip, requestStatusPayslip);
    }
    // Example: a root holding all but reqpayslip gives a message naming reqpayslip, even if
    // requestStatusPayslip is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
