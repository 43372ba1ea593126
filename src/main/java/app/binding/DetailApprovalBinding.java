/*
 * Binds the time-off approval detail layout, whose root is a LinearLayout, to 20 public final view
 * fields. The inflate overloads inflate activity_detail_approval and pass the root to bind. bind
 * fetches each child by id in a fixed order and throws at the first one absent, otherwise handing
 * all of them to the private constructor. The result holds references only, so the caller reads
 * and changes the views directly through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DetailApprovalBinding {
  /**
   * The bound root, cast from bind's argument and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approvedButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView dateTimeOffText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView timeOffText;

  /**
   * An AVLoadingIndicatorView from the com.wang.avi library; its id must name a view of that class
   * in the layout or bind throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView timeOffLoadingProgress;

  @NonNull
  public final TextView photoProfile;

  @NonNull
  public final TextView reqTimeOffDetailText;

  @NonNull
  public final TextView requesterText;

  @NonNull
  public final RelativeLayout filterLayout;

  @NonNull
  public final TextView timeOffPolicyText;

  @NonNull
  public final TextView timeOffApprovalText;

  @NonNull
  public final TextView angkaRequestedText;

  @NonNull
  public final TextView rejectedApprovalText;

  @NonNull
  public final TextView sickLeaveText;

  @NonNull
  public final TextView testingText;

  @NonNull
  public final TextView timeOffRequestedText;

  @NonNull
  public final TextView toText;

  @NonNull
  public final TextView untilText;

  @NonNull
  public final TextView infoText;

  /**
   * Private and called only from bind after all 20 lookups succeeded, so each field is non-null.
   */
  private DetailApprovalBinding(@NonNull LinearLayout rootView, @NonNull Button approvedButton,
      @NonNull ImageView closeImage, @NonNull TextView dateTimeOffText,
      @NonNull TextView descriptionText, @NonNull TextView timeOffText,
      @NonNull AVLoadingIndicatorView timeOffLoadingProgress, @NonNull TextView photoProfile,
      @NonNull TextView reqTimeOffDetailText, @NonNull TextView requesterText,
      @NonNull RelativeLayout filterLayout, @NonNull TextView timeOffPolicyText,
      @NonNull TextView timeOffApprovalText, @NonNull TextView angkaRequestedText,
      @NonNull TextView rejectedApprovalText, @NonNull TextView sickLeaveText,
      @NonNull TextView testingText, @NonNull TextView timeOffRequestedText, @NonNull TextView toText,
      @NonNull TextView untilText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.approvedButton = approvedButton;
    this.closeImage = closeImage;
    this.dateTimeOffText = dateTimeOffText;
    this.descriptionText = descriptionText;
    this.timeOffText = timeOffText;
    this.timeOffLoadingProgress = timeOffLoadingProgress;
    this.photoProfile = photoProfile;
    this.reqTimeOffDetailText = reqTimeOffDetailText;
    this.requesterText = requesterText;
    this.filterLayout = filterLayout;
    this.timeOffPolicyText = timeOffPolicyText;
    this.timeOffApprovalText = timeOffApprovalText;
    this.angkaRequestedText = angkaRequestedText;
    this.rejectedApprovalText = rejectedApprovalText;
    this.sickLeaveText = sickLeaveText;
    this.testingText = testingText;
    this.timeOffRequestedText = timeOffRequestedText;
    this.toText = toText;
    this.untilText = untilText;
    this.infoText = infoText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so addView is never
   * reached.
   */
  @NonNull
  public static DetailApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, since addView is then
   * called on it.
   */
  @NonNull
  public static DetailApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, whereas
    // true would return the parent; parent is still passed so the root receives layout params
    // built from it.
    View root = inflater.inflate(R.layout.activity_detail_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with all 20 ids below beneath it; it inflates nothing and can be
   * called on a tree from any source.
   */
  @NonNull
  public static DetailApprovalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed check breaks to the throw with id left on the failing view; if description_tv and
    // tv_until were both missing, description_tv comes fourth in order and is the one reported.
    missingId: {
      id = R.id.btn_approved;
      // The lookup skips rootView itself and searches its descendants; the generic result is cast
      // to Button here.
      Button approvedButton = ViewBindings.findChildViewById(rootView, id);
      if (approvedButton == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // This id is also looked up by DetailApprovalAttendanceBinding, as are reqtimeoff_detail and
      // timeoff_approval; the search is limited to this root, so only this layout's view is
      // returned.
      id = R.id.date_timeoff;
      TextView dateTimeOffText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeOffText == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.febry_timeoff;
      TextView timeOffText = ViewBindings.findChildViewById(rootView, id);
      if (timeOffText == null) {
        break missingId;
      }

      id = R.id.loadingProgresstimeoffattendance;
      AVLoadingIndicatorView timeOffLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeOffLoadingProgress == null) {
        break missingId;
      }

      id = R.id.photo_profile_detailapprovaltimeoff;
      TextView photoProfile = ViewBindings.findChildViewById(rootView, id);
      if (photoProfile == null) {
        break missingId;
      }

      id = R.id.reqtimeoff_detail;
      TextView reqTimeOffDetailText = ViewBindings.findChildViewById(rootView, id);
      if (reqTimeOffDetailText == null) {
        break missingId;
      }

      id = R.id.requester;
      TextView requesterText = ViewBindings.findChildViewById(rootView, id);
      if (requesterText == null) {
        break missingId;
      }

      id = R.id.rr_filter;
      // A view of a class other than RelativeLayout under rr_filter throws ClassCastException at
      // this assignment.
      RelativeLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.time_off_policy;
      TextView timeOffPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (timeOffPolicyText == null) {
        break missingId;
      }

      id = R.id.timeoff_approval;
      TextView timeOffApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (timeOffApprovalText == null) {
        break missingId;
      }

      id = R.id.tv_angkarequested;
      TextView angkaRequestedText = ViewBindings.findChildViewById(rootView, id);
      if (angkaRequestedText == null) {
        break missingId;
      }

      id = R.id.tv_rejected_approval;
      TextView rejectedApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (rejectedApprovalText == null) {
        break missingId;
      }

      id = R.id.tv_sickleave;
      TextView sickLeaveText = ViewBindings.findChildViewById(rootView, id);
      if (sickLeaveText == null) {
        break missingId;
      }

      id = R.id.tv_testing;
      TextView testingText = ViewBindings.findChildViewById(rootView, id);
      if (testingText == null) {
        break missingId;
      }

      id = R.id.tv_timeoff_requested;
      TextView timeOffRequestedText = ViewBindings.findChildViewById(rootView, id);
      if (timeOffRequestedText == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tv_until;
      TextView untilText = ViewBindings.findChildViewById(rootView, id);
      if (untilText == null) {
        break missingId;
      }

      id = R.id.tv_yuzong;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Only reached once all lookups pass; the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new DetailApprovalBinding((LinearLayout) rootView, approvedButton, closeImage,
          dateTimeOffText, descriptionText, timeOffText, timeOffLoadingProgress, photoProfile,
          reqTimeOffDetailText, requesterText, filterLayout, timeOffPolicyText, timeOffApprovalText,
          angkaRequestedText, rejectedApprovalText, sickLeaveText, testingText,
          timeOffRequestedText, toText, untilText, infoText);
    }
    // getResourceName returns the id's full package:type/entry name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned with a field missing; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
