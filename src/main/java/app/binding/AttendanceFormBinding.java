/*
 * Collects twenty-one child views of a ScrollView-rooted form into public final fields, so callers
 * reach images, texts, layouts, a progress bar, a RecyclerView and an EditText without repeated
 * lookups. The static bind method does all the work. It searches each ID in a fixed order and
 * stops at the first one not found, naming it in an exception. Otherwise it passes every view to
 * the private constructor in one call. Because the constructor is private and every field is
 * final, a binding either holds all views or is never created.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class AttendanceFormBinding {
  /**
   * Holds the root with its exact ScrollView type. It is set from the cast in bind, so a root of
   * any other type fails before this object exists.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView dateImage;

  @NonNull
  public final ImageView dscAttendanceImage;

  @NonNull
  public final TextView jam18Text;

  @NonNull
  public final TextView jam9Text;

  @NonNull
  public final LinearLayout clockInLayout;

  @NonNull
  public final LinearLayout clockOutLayout;

  @NonNull
  public final LinearLayout requestOrCancelLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final TextView cancelRequestText;

  @NonNull
  public final TextView checkClockInText;

  @NonNull
  public final TextView checkClockOutText;

  @NonNull
  public final TextView chooseDateText;

  @NonNull
  public final TextView dayOffText;

  /**
   * The ID begins with tv_ but the field is an EditText, so the layout must declare this ID as an
   * EditText or a subclass. A plain TextView there makes the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText delegateTimeOffInput;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView requestAttendanceText;

  @NonNull
  public final TextView scheduleInText;

  @NonNull
  public final TextView scheduleOutText;

  @NonNull
  public final TextView shiftText;

  @NonNull
  public final TextView typeAttendanceText;

  /**
   * Only stores references. The parameter order must match the single call in bind exactly. Many
   * parameters share the TextView type, so swapping two of them would still compile and would
   * store the wrong views.
   */
  private AttendanceFormBinding(@NonNull ScrollView rootView, @NonNull ImageView dateImage,
      @NonNull ImageView dscAttendanceImage, @NonNull TextView jam18Text,
      @NonNull TextView jam9Text, @NonNull LinearLayout clockInLayout,
      @NonNull LinearLayout clockOutLayout, @NonNull LinearLayout requestOrCancelLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView projectList,
      @NonNull TextView cancelRequestText, @NonNull TextView checkClockInText,
      @NonNull TextView checkClockOutText, @NonNull TextView chooseDateText,
      @NonNull TextView dayOffText, @NonNull EditText delegateTimeOffInput,
      @NonNull TextView lengthText, @NonNull TextView requestAttendanceText,
      @NonNull TextView scheduleInText, @NonNull TextView scheduleOutText,
      @NonNull TextView shiftText, @NonNull TextView typeAttendanceText) {
    this.rootView = rootView;
    this.dateImage = dateImage;
    this.dscAttendanceImage = dscAttendanceImage;
    this.jam18Text = jam18Text;
    this.jam9Text = jam9Text;
    this.clockInLayout = clockInLayout;
    this.clockOutLayout = clockOutLayout;
    this.requestOrCancelLayout = requestOrCancelLayout;
    this.progressBar = progressBar;
    this.projectList = projectList;
    this.cancelRequestText = cancelRequestText;
    this.checkClockInText = checkClockInText;
    this.checkClockOutText = checkClockOutText;
    this.chooseDateText = chooseDateText;
    this.dayOffText = dayOffText;
    this.delegateTimeOffInput = delegateTimeOffInput;
    this.lengthText = lengthText;
    this.requestAttendanceText = requestAttendanceText;
    this.scheduleInText = scheduleInText;
    this.scheduleOutText = scheduleOutText;
    this.shiftText = shiftText;
    this.typeAttendanceText = typeAttendanceText;
  }

  @NonNull
  public static AttendanceFormBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup returned null. The error path reads it to build the message.
    int id;
    // The labelled block serves as a forward jump. Every failed lookup breaks out to the shared
    // throw below, while the success path returns from inside, so code after the block runs only
    // on failure.
    missingId: {
      // Each ID is stored in id before its lookup. If the lookup came first, a failure would
      // report the previous ID instead.
      id = R.id.iv_date;
      ImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      // For example, if iv_date is found but iv_dscAttendance is not, the break leaves id equal to
      // R.id.iv_dscAttendance. The message names that resource, and none of the later lookups run.
      id = R.id.iv_dscAttendance;
      ImageView dscAttendanceImage = ViewBindings.findChildViewById(rootView, id);
      if (dscAttendanceImage == null) {
        break missingId;
      }

      id = R.id.jam18;
      TextView jam18Text = ViewBindings.findChildViewById(rootView, id);
      if (jam18Text == null) {
        break missingId;
      }

      id = R.id.jam9;
      TextView jam9Text = ViewBindings.findChildViewById(rootView, id);
      if (jam9Text == null) {
        break missingId;
      }

      id = R.id.ln_clock_in;
      LinearLayout clockInLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockInLayout == null) {
        break missingId;
      }

      id = R.id.ln_clock_out;
      LinearLayout clockOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockOutLayout == null) {
        break missingId;
      }

      id = R.id.lyt_request_or_Cancel;
      LinearLayout requestOrCancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestOrCancelLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_project_list;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.tv_cancelReqAttendance;
      TextView cancelRequestText = ViewBindings.findChildViewById(rootView, id);
      if (cancelRequestText == null) {
        break missingId;
      }

      id = R.id.tv_chkClockIn;
      TextView checkClockInText = ViewBindings.findChildViewById(rootView, id);
      if (checkClockInText == null) {
        break missingId;
      }

      id = R.id.tv_chkClockOut;
      TextView checkClockOutText = ViewBindings.findChildViewById(rootView, id);
      if (checkClockOutText == null) {
        break missingId;
      }

      id = R.id.tv_chooseDateAttendance;
      TextView chooseDateText = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateText == null) {
        break missingId;
      }

      id = R.id.tv_dayofff;
      TextView dayOffText = ViewBindings.findChildViewById(rootView, id);
      if (dayOffText == null) {
        break missingId;
      }

      id = R.id.tv_delegateTimeOff;
      EditText delegateTimeOffInput = ViewBindings.findChildViewById(rootView, id);
      if (delegateTimeOffInput == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView lengthText = ViewBindings.findChildViewById(rootView, id);
      if (lengthText == null) {
        break missingId;
      }

      id = R.id.tv_reqAttendance;
      TextView requestAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (requestAttendanceText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_in;
      TextView scheduleInText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleInText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_out;
      TextView scheduleOutText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleOutText == null) {
        break missingId;
      }

      id = R.id.tv_shift;
      TextView shiftText = ViewBindings.findChildViewById(rootView, id);
      if (shiftText == null) {
        break missingId;
      }

      id = R.id.tv_type_attendance;
      TextView typeAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (typeAttendanceText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast of rootView to ScrollView
      // happens here, after the children. A layout with every child but a different root type
      // therefore passes all the checks and then throws ClassCastException.
      return new AttendanceFormBinding((ScrollView) rootView, dateImage, dscAttendanceImage,
          jam18Text, jam9Text, clockInLayout, clockOutLayout, requestOrCancelLayout, progressBar,
          projectList, cancelRequestText, checkClockInText, checkClockOutText, chooseDateText,
          dayOffText, delegateTimeOffInput, lengthText, requestAttendanceText, scheduleInText,
          scheduleOutText, shiftText, typeAttendanceText);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message shows a readable resource name such as one ending in id/tv_shift rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly bound form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
