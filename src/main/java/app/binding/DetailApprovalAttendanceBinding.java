/*
 * Binds the attendance approval detail layout, whose root is a LinearLayout, to 26 typed public
 * fields. Either inflate overload inflates activity_detail_approval_attendance and hands the root
 * to bind, while bind alone can wrap a tree inflated elsewhere. bind checks the children one at a
 * time in a fixed order and throws at the first absent id, so an instance exists only with every
 * field filled. The private constructor just stores the references, and getRoot gives back the
 * root so the whole tree can be shown or attached.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DetailApprovalAttendanceBinding {
  /**
   * Set from the view given to bind after the cast to LinearLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button approvedInboxButton;

  @NonNull
  public final ImageView closeLeftImage;

  /**
   * A LinearLayout found under the root by the id container; it is not the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateTimeOffText;

  @NonNull
  public final TextView attendanceApprovalText;

  @NonNull
  public final TextView jamScheduleOutText;

  @NonNull
  public final LinearLayout projectsLayout;

  /**
   * In this layout the id loadingProgress resolves to a RelativeLayout, while DetailMenuBinding
   * reads the same id as an indicator view; the declared type must match this layout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final RelativeLayout loadingProgress;

  @NonNull
  public final AVLoadingIndicatorView approvalLoadingProgress;

  @NonNull
  public final TextView photoProfile;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reqAttendanceDetailText;

  @NonNull
  public final TextView reqTimeOffDetailText;

  @NonNull
  public final RelativeLayout attendanceDetailLayout;

  @NonNull
  public final TextView timeOffApprovalText;

  @NonNull
  public final TextView jamScheduleInText;

  @NonNull
  public final TextView normalOfficeAttendanceText;

  @NonNull
  public final TextView reasonAttendanceText;

  @NonNull
  public final TextView rejectedAttendanceText;

  @NonNull
  public final TextView scheduledAttendanceText;

  @NonNull
  public final TextView scheduleOutAttendanceText;

  @NonNull
  public final TextView shiftAttendanceText;

  @NonNull
  public final TextView testingAttendanceText;

  @NonNull
  public final TextView tvOnDateText;

  @NonNull
  public final TextView tvOnAttendanceText;

  @NonNull
  public final TextView scheduleInAttendanceText;

  /**
   * Called only from bind once all 26 lookups have returned non-null views, so no field is ever
   * null.
   */
  private DetailApprovalAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull Button approvedInboxButton, @NonNull ImageView closeLeftImage,
      @NonNull LinearLayout container, @NonNull TextView dateTimeOffText,
      @NonNull TextView attendanceApprovalText, @NonNull TextView jamScheduleOutText,
      @NonNull LinearLayout projectsLayout, @NonNull RelativeLayout loadingProgress,
      @NonNull AVLoadingIndicatorView approvalLoadingProgress, @NonNull TextView photoProfile,
      @NonNull RecyclerView recyclerView, @NonNull TextView reqAttendanceDetailText,
      @NonNull TextView reqTimeOffDetailText, @NonNull RelativeLayout attendanceDetailLayout,
      @NonNull TextView timeOffApprovalText, @NonNull TextView jamScheduleInText,
      @NonNull TextView normalOfficeAttendanceText, @NonNull TextView reasonAttendanceText,
      @NonNull TextView rejectedAttendanceText, @NonNull TextView scheduledAttendanceText,
      @NonNull TextView scheduleOutAttendanceText, @NonNull TextView shiftAttendanceText,
      @NonNull TextView testingAttendanceText, @NonNull TextView tvOnDateText,
      @NonNull TextView tvOnAttendanceText, @NonNull TextView scheduleInAttendanceText) {
    this.rootView = rootView;
    this.approvedInboxButton = approvedInboxButton;
    this.closeLeftImage = closeLeftImage;
    this.container = container;
    this.dateTimeOffText = dateTimeOffText;
    this.attendanceApprovalText = attendanceApprovalText;
    this.jamScheduleOutText = jamScheduleOutText;
    this.projectsLayout = projectsLayout;
    this.loadingProgress = loadingProgress;
    this.approvalLoadingProgress = approvalLoadingProgress;
    this.photoProfile = photoProfile;
    this.recyclerView = recyclerView;
    this.reqAttendanceDetailText = reqAttendanceDetailText;
    this.reqTimeOffDetailText = reqTimeOffDetailText;
    this.attendanceDetailLayout = attendanceDetailLayout;
    this.timeOffApprovalText = timeOffApprovalText;
    this.jamScheduleInText = jamScheduleInText;
    this.normalOfficeAttendanceText = normalOfficeAttendanceText;
    this.reasonAttendanceText = reasonAttendanceText;
    this.rejectedAttendanceText = rejectedAttendanceText;
    this.scheduledAttendanceText = scheduledAttendanceText;
    this.scheduleOutAttendanceText = scheduleOutAttendanceText;
    this.shiftAttendanceText = shiftAttendanceText;
    this.testingAttendanceText = testingAttendanceText;
    this.tvOnDateText = tvOnDateText;
    this.tvOnAttendanceText = tvOnAttendanceText;
    this.scheduleInAttendanceText = scheduleInAttendanceText;
  }

  /**
   * Returns the root stored by the constructor, which is an ancestor of every other bound view.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so it gets no layout params from a
   * parent.
   */
  @NonNull
  public static DetailApprovalAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * with addView.
   */
  @NonNull
  public static DetailApprovalAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // rather than the layout root that bind needs, so attaching is done by hand below; passing
    // parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_detail_approval_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root with all 26 ids below somewhere beneath it; views are matched by id
   * alone, so extra or reordered children in the layout do not matter.
   */
  @NonNull
  public static DetailApprovalAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that failed
    // and skips the return; if close_left and tvon_date were both absent, close_left is checked
    // earlier and reported, and tvon_date would only surface once close_left exists.
    missingId: {
      id = R.id.btn_approvedInbox;
      // findChildViewById searches the descendants of rootView, skipping rootView itself, and the
      // result is cast to Button at this assignment, so a view of another class under this id
      // throws ClassCastException.
      Button approvedInboxButton = ViewBindings.findChildViewById(rootView, id);
      if (approvedInboxButton == null) {
        break missingId;
      }

      id = R.id.close_left;
      ImageView closeLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (closeLeftImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // date_timeoff, reqtimeoff_detail and timeoff_approval are ids also looked up by
      // DetailApprovalBinding; each search is limited to the tree passed to bind, so the two
      // bindings do not see each other's views.
      id = R.id.date_timeoff;
      TextView dateTimeOffText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeOffText == null) {
        break missingId;
      }

      id = R.id.febry_attendanceapproval;
      TextView attendanceApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (attendanceApprovalText == null) {
        break missingId;
      }

      id = R.id.jamscheduleout;
      TextView jamScheduleOutText = ViewBindings.findChildViewById(rootView, id);
      if (jamScheduleOutText == null) {
        break missingId;
      }

      id = R.id.ll_projects;
      LinearLayout projectsLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectsLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      RelativeLayout loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // A different id from loadingProgress above, so both the RelativeLayout and this indicator
      // must be present.
      id = R.id.loadingProgressapprovalattendance;
      AVLoadingIndicatorView approvalLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (approvalLoadingProgress == null) {
        break missingId;
      }

      id = R.id.photo_profile;
      TextView photoProfile = ViewBindings.findChildViewById(rootView, id);
      if (photoProfile == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.req_attendance_detail;
      TextView reqAttendanceDetailText = ViewBindings.findChildViewById(rootView, id);
      if (reqAttendanceDetailText == null) {
        break missingId;
      }

      id = R.id.reqtimeoff_detail;
      TextView reqTimeOffDetailText = ViewBindings.findChildViewById(rootView, id);
      if (reqTimeOffDetailText == null) {
        break missingId;
      }

      id = R.id.rr_detailapprovalattendance;
      RelativeLayout attendanceDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDetailLayout == null) {
        break missingId;
      }

      id = R.id.timeoff_approval;
      TextView timeOffApprovalText = ViewBindings.findChildViewById(rootView, id);
      if (timeOffApprovalText == null) {
        break missingId;
      }

      id = R.id.tv_jamschedulein;
      TextView jamScheduleInText = ViewBindings.findChildViewById(rootView, id);
      if (jamScheduleInText == null) {
        break missingId;
      }

      id = R.id.tv_normalofficeattendance;
      TextView normalOfficeAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (normalOfficeAttendanceText == null) {
        break missingId;
      }

      id = R.id.tv_reasonattendance;
      TextView reasonAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (reasonAttendanceText == null) {
        break missingId;
      }

      id = R.id.tv_rejected_attenance;
      TextView rejectedAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (rejectedAttendanceText == null) {
        break missingId;
      }

      id = R.id.tv_scheduledattendance;
      TextView scheduledAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledAttendanceText == null) {
        break missingId;
      }

      id = R.id.tv_scheduleoutattendance;
      TextView scheduleOutAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutAttendanceText == null) {
        break missingId;
      }

      id = R.id.tv_shiftattendance;
      TextView shiftAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (shiftAttendanceText == null) {
        break missingId;
      }

      id = R.id.tv_testingattendance;
      TextView testingAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (testingAttendanceText == null) {
        break missingId;
      }

      id = R.id.tvon_date;
      TextView tvOnDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvOnDateText == null) {
        break missingId;
      }

      id = R.id.tvonattendance;
      TextView tvOnAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAttendanceText == null) {
        break missingId;
      }

      id = R.id.tvshceduleinattendance;
      TextView scheduleInAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInAttendanceText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast throws ClassCastException if the view
      // passed in is not a LinearLayout, even though all children were found.
      return new DetailApprovalAttendanceBinding((LinearLayout) rootView, approvedInboxButton,
          closeLeftImage, container, dateTimeOffText, attendanceApprovalText, jamScheduleOutText,
          projectsLayout, loadingProgress, approvalLoadingProgress, photoProfile, recyclerView,
          reqAttendanceDetailText, reqTimeOffDetailText, attendanceDetailLayout,
          timeOffApprovalText, jamScheduleInText, normalOfficeAttendanceText,
          reasonAttendanceText, rejectedAttendanceText, scheduledAttendanceText,
          scheduleOutAttendanceText, shiftAttendanceText, testingAttendanceText, tvOnDateText,
          tvOnAttendanceText, scheduleInAttendanceText);
    }
    // Turns the int id into its full name in package:type/entry form for the message;
    // getResourceName throws Resources.NotFoundException instead if the id is not in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
