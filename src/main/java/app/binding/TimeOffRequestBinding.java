/*
 * Binds twenty-six views under a LinearLayout root: two Buttons, five EditTexts, eight ImageViews,
 * two LinearLayouts, two CoordinatorLayouts, five TextViews and two ViewPagers. bind walks the IDs
 * in a fixed order, storing each in id before its lookup. On the first null it breaks to a shared
 * path that throws with that ID's resource name. Only when all twenty-six are found does it cast
 * the root and call the private constructor once, so callers get either a fully populated holder
 * or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sgo.starterkit.R;

public final class TimeOffRequestBinding {
  /**
   * Holds the root as LinearLayout, taken from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button timeOffButton;

  @NonNull
  public final Button reimbursementButton;

  @NonNull
  public final EditText brandAssetInput;

  @NonNull
  public final EditText destinationInput;

  @NonNull
  public final EditText reasonAssetInput;

  @NonNull
  public final EditText reasonServiceInput;

  @NonNull
  public final EditText typeAssetInput;

  @NonNull
  public final ImageView brandAssetImage;

  @NonNull
  public final ImageView categoryAssetImage;

  @NonNull
  public final ImageView categoryServiceImage;

  @NonNull
  public final ImageView dateServiceImage;

  @NonNull
  public final ImageView destinationImage;

  @NonNull
  public final ImageView reasonAssetImage;

  @NonNull
  public final ImageView reasonServiceImage;

  @NonNull
  public final ImageView typeAssetImage;

  @NonNull
  public final LinearLayout assetRequestLayout;

  /**
   * Must be a CoordinatorLayout or a subclass in the layout. A view of another type with
   * lyt_req_cuti fails the typed assignment in bind.
   */
  @NonNull
  public final CoordinatorLayout leaveRequestLayout;

  @NonNull
  public final LinearLayout serviceRequestLayout;

  /**
   * Uses the same lyt_req_rembes ID that ReimbursementFormBinding reads as a LinearLayout. The two
   * bindings are not interchangeable on one layout, because one of the typed assignments would
   * throw ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout reimbursementRequestLayout;

  @NonNull
  public final TextView remainingTimeOffText;

  @NonNull
  public final TextView chooseAssetCategoryText;

  @NonNull
  public final TextView chooseServiceCategoryText;

  @NonNull
  public final TextView dateServiceText;

  @NonNull
  public final TextView requestNameText;

  /**
   * The two pager IDs differ in spelling and case, viewPager_rembes and viewpager_timeOff. R field
   * names are case-sensitive, so each must be written exactly as the layout declares it.
   */
  @NonNull
  public final ViewPager reimbursementPager;

  @NonNull
  public final ViewPager timeOffPager;

  /**
   * Only stores references. The argument order in bind must match this list exactly. Groups such
   * as the five EditTexts and eight ImageViews share a type, so a swap would compile and store the
   * wrong views.
   */
  private TimeOffRequestBinding(@NonNull LinearLayout rootLayout, @NonNull Button timeOffButton,
      @NonNull Button reimbursementButton, @NonNull EditText brandAssetInput,
      @NonNull EditText destinationInput, @NonNull EditText reasonAssetInput,
      @NonNull EditText reasonServiceInput, @NonNull EditText typeAssetInput,
      @NonNull ImageView brandAssetImage, @NonNull ImageView categoryAssetImage,
      @NonNull ImageView categoryServiceImage, @NonNull ImageView dateServiceImage,
      @NonNull ImageView destinationImage, @NonNull ImageView reasonAssetImage,
      @NonNull ImageView reasonServiceImage, @NonNull ImageView typeAssetImage,
      @NonNull LinearLayout assetRequestLayout, @NonNull CoordinatorLayout leaveRequestLayout,
      @NonNull LinearLayout serviceRequestLayout,
      @NonNull CoordinatorLayout reimbursementRequestLayout, @NonNull TextView remainingTimeOffText,
      @NonNull TextView chooseAssetCategoryText, @NonNull TextView chooseServiceCategoryText,
      @NonNull TextView dateServiceText, @NonNull TextView requestNameText,
      @NonNull ViewPager reimbursementPager, @NonNull ViewPager timeOffPager) {
    this.rootLayout = rootLayout;
    this.timeOffButton = timeOffButton;
    this.reimbursementButton = reimbursementButton;
    this.brandAssetInput = brandAssetInput;
    this.destinationInput = destinationInput;
    this.reasonAssetInput = reasonAssetInput;
    this.reasonServiceInput = reasonServiceInput;
    this.typeAssetInput = typeAssetInput;
    this.brandAssetImage = brandAssetImage;
    this.categoryAssetImage = categoryAssetImage;
    this.categoryServiceImage = categoryServiceImage;
    this.dateServiceImage = dateServiceImage;
    this.destinationImage = destinationImage;
    this.reasonAssetImage = reasonAssetImage;
    this.reasonServiceImage = reasonServiceImage;
    this.typeAssetImage = typeAssetImage;
    this.assetRequestLayout = assetRequestLayout;
    this.leaveRequestLayout = leaveRequestLayout;
    this.serviceRequestLayout = serviceRequestLayout;
    this.reimbursementRequestLayout = reimbursementRequestLayout;
    this.remainingTimeOffText = remainingTimeOffText;
    this.chooseAssetCategoryText = chooseAssetCategoryText;
    this.chooseServiceCategoryText = chooseServiceCategoryText;
    this.dateServiceText = dateServiceText;
    this.requestNameText = requestNameText;
    this.reimbursementPager = reimbursementPager;
    this.timeOffPager = timeOffPager;
  }

  @NonNull
  public static TimeOffRequestBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that it still holds the ID that failed when control
    // leaves the block by a break.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The success path returns
    // from inside, so the statements after the block run only on failure.
    missingId: {
      // For example, if btn_reqTimeOff is found but btn_Reqrembes is not, id holds
      // R.id.btn_Reqrembes at the break, the message names it, and the twenty-four later lookups
      // never run.
      id = R.id.btn_reqTimeOff;
      Button timeOffButton = ViewBindings.findChildViewById(rootView, id);
      if (timeOffButton == null) {
        break missingId;
      }

      id = R.id.btn_Reqrembes;
      Button reimbursementButton = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementButton == null) {
        break missingId;
      }

      id = R.id.et_brandAsset;
      EditText brandAssetInput = ViewBindings.findChildViewById(rootView, id);
      if (brandAssetInput == null) {
        break missingId;
      }

      id = R.id.et_destination;
      EditText destinationInput = ViewBindings.findChildViewById(rootView, id);
      if (destinationInput == null) {
        break missingId;
      }

      id = R.id.et_reasonAsset;
      EditText reasonAssetInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonAssetInput == null) {
        break missingId;
      }

      id = R.id.et_reasonJasa;
      EditText reasonServiceInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonServiceInput == null) {
        break missingId;
      }

      id = R.id.et_typeAsset;
      EditText typeAssetInput = ViewBindings.findChildViewById(rootView, id);
      if (typeAssetInput == null) {
        break missingId;
      }

      id = R.id.iv_brandAsset;
      ImageView brandAssetImage = ViewBindings.findChildViewById(rootView, id);
      if (brandAssetImage == null) {
        break missingId;
      }

      id = R.id.iv_categoryAsset;
      ImageView categoryAssetImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryAssetImage == null) {
        break missingId;
      }

      id = R.id.iv_categoryJasa;
      ImageView categoryServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryServiceImage == null) {
        break missingId;
      }

      id = R.id.iv_dateJasa;
      ImageView dateServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (dateServiceImage == null) {
        break missingId;
      }

      id = R.id.iv_destination;
      ImageView destinationImage = ViewBindings.findChildViewById(rootView, id);
      if (destinationImage == null) {
        break missingId;
      }

      id = R.id.iv_reasonAsset;
      ImageView reasonAssetImage = ViewBindings.findChildViewById(rootView, id);
      if (reasonAssetImage == null) {
        break missingId;
      }

      id = R.id.iv_reasonJasa;
      ImageView reasonServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (reasonServiceImage == null) {
        break missingId;
      }

      id = R.id.iv_typeAsset;
      ImageView typeAssetImage = ViewBindings.findChildViewById(rootView, id);
      if (typeAssetImage == null) {
        break missingId;
      }

      id = R.id.lyt_req_asset;
      LinearLayout assetRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (assetRequestLayout == null) {
        break missingId;
      }

      id = R.id.lyt_req_cuti;
      CoordinatorLayout leaveRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveRequestLayout == null) {
        break missingId;
      }

      id = R.id.lyt_req_jasa;
      LinearLayout serviceRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceRequestLayout == null) {
        break missingId;
      }

      // Typed as CoordinatorLayout here, so the layout bound by this class must declare
      // lyt_req_rembes with that type or a subclass.
      id = R.id.lyt_req_rembes;
      CoordinatorLayout reimbursementRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementRequestLayout == null) {
        break missingId;
      }

      id = R.id.sisatime_off;
      TextView remainingTimeOffText = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeOffText == null) {
        break missingId;
      }

      id = R.id.tv_chooseCategoryAsset;
      TextView chooseAssetCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (chooseAssetCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_chooseCategoryJasa;
      TextView chooseServiceCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (chooseServiceCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_dateJasa;
      TextView dateServiceText = ViewBindings.findChildViewById(rootView, id);
      if (dateServiceText == null) {
        break missingId;
      }

      id = R.id.tv_namaReq;
      TextView requestNameText = ViewBindings.findChildViewById(rootView, id);
      if (requestNameText == null) {
        break missingId;
      }

      id = R.id.viewPager_rembes;
      ViewPager reimbursementPager = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementPager == null) {
        break missingId;
      }

      id = R.id.viewpager_timeOff;
      ViewPager timeOffPager = ViewBindings.findChildViewById(rootView, id);
      if (timeOffPager == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The root is cast to LinearLayout here,
      // after the children, so a wrong root type throws ClassCastException only once every child
      // was found.
      return new TimeOffRequestBinding((LinearLayout) rootView, timeOffButton, reimbursementButton,
          brandAssetInput, destinationInput, reasonAssetInput, reasonServiceInput, typeAssetInput,
          brandAssetImage, categoryAssetImage, categoryServiceImage, dateServiceImage,
          destinationImage, reasonAssetImage, reasonServiceImage, typeAssetImage, assetRequestLayout,
          leaveRequestLayout, serviceRequestLayout, reimbursementRequestLayout,
          remainingTimeOffText, chooseAssetCategoryText, chooseServiceCategoryText, dateServiceText,
          requestNameText, reimbursementPager, timeOffPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
