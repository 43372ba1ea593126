/*
 * Binds a request form under a ScrollView root: four icons, a request-or-cancel container, two
 * radio buttons and their group, two EditTexts and four TextViews. bind looks up the fourteen
 * views below the root in declaration order and casts each to its field type. Only then does it
 * call the private constructor, which stores them unchanged. The first lookup that returns null
 * stops bind and raises a NullPointerException naming that id, so no instance ever holds a null
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class TimeOffRequestBinding2 {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView delegateIcon;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final ImageView timeOffTypeIcon;

  @NonNull
  public final LinearLayout requestOrCancelLayout;

  @NonNull
  public final RadioButton fullDayRadio;

  @NonNull
  public final RadioButton halfDayRadio;

  /**
   * Looked up on its own id, not derived from the two radio fields; all three must exist under the
   * root.
   */
  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView chooseDateText;

  /**
   * Declared as EditText, so the view under R.id.tv_delegateTimeOff must be an EditText for the
   * cast in bind to succeed.
   */
  @NonNull
  public final EditText delegateInput;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final TextView timeOffTypeText;

  /**
   * Takes fourteen views in the same order bind finds them; argument order must match bind's call
   * when a view is added or removed.
   */
  private TimeOffRequestBinding2(@NonNull ScrollView rootView, @NonNull ImageView dateIcon,
      @NonNull ImageView delegateIcon, @NonNull ImageView descriptionIcon,
      @NonNull ImageView timeOffTypeIcon, @NonNull LinearLayout requestOrCancelLayout,
      @NonNull RadioButton fullDayRadio, @NonNull RadioButton halfDayRadio,
      @NonNull RadioGroup typeRadioGroup, @NonNull TextView cancelText,
      @NonNull TextView chooseDateText, @NonNull EditText delegateInput,
      @NonNull EditText descriptionInput, @NonNull TextView requestText,
      @NonNull TextView timeOffTypeText) {
    this.rootView = rootView;
    this.dateIcon = dateIcon;
    this.delegateIcon = delegateIcon;
    this.descriptionIcon = descriptionIcon;
    this.timeOffTypeIcon = timeOffTypeIcon;
    this.requestOrCancelLayout = requestOrCancelLayout;
    this.fullDayRadio = fullDayRadio;
    this.halfDayRadio = halfDayRadio;
    this.typeRadioGroup = typeRadioGroup;
    this.cancelText = cancelText;
    this.chooseDateText = chooseDateText;
    this.delegateInput = delegateInput;
    this.descriptionInput = descriptionInput;
    this.requestText = requestText;
    this.timeOffTypeText = timeOffTypeText;
  }

  /**
   * Every lookup is required: a layout variant lacking any of these ids cannot be bound at all.
   */
  @NonNull
  public static TimeOffRequestBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_date;
      ImageView dateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.iv_delegate;
      ImageView delegateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delegateIcon == null) {
        break missingId;
      }

      id = R.id.iv_description;
      ImageView descriptionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.iv_timeOffType;
      ImageView timeOffTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeIcon == null) {
        break missingId;
      }

      id = R.id.lyt_request_or_Cancel;
      LinearLayout requestOrCancelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (requestOrCancelLayout == null) {
        break missingId;
      }

      // The two radio buttons are resolved before their group; this order only affects which id is
      // reported when several are missing.
      id = R.id.radiobtn_cutipenuh;
      RadioButton fullDayRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (fullDayRadio == null) {
        break missingId;
      }

      id = R.id.radiobtn_cutisetengahhari;
      RadioButton halfDayRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (halfDayRadio == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup typeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (typeRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_cancelTimeOff;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_chooseDateTimeOff;
      TextView chooseDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseDateText == null) {
        break missingId;
      }

      id = R.id.tv_delegateTimeOff;
      EditText delegateInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (delegateInput == null) {
        break missingId;
      }

      id = R.id.tv_descriptionCuti;
      EditText descriptionInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.tv_requestTimeOff;
      TextView requestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      id = R.id.tv_timeOffType;
      TextView timeOffTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast happens here,
      // last.
      return new TimeOffRequestBinding2((ScrollView) rootView, dateIcon, delegateIcon,
          descriptionIcon, timeOffTypeIcon, requestOrCancelLayout, fullDayRadio, halfDayRadio,
          typeRadioGroup, cancelText, chooseDateText, delegateInput, descriptionInput, requestText,
          timeOffTypeText);
    }
    // E.g. a layout lacking only R.id.tv_timeOffType fails after thirteen successful lookups, and
    // id still names that last view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
