/*
 * Binds twelve views under a RelativeLayout root: a Button, six ImageViews, a LinearLayout, a
 * RecyclerView, two TextViews and an EditText. bind searches the IDs in a fixed order and jumps to
 * a shared error path at the first one not found, throwing with its resource name. Otherwise the
 * private constructor receives every view in one call, so no holder exists with any field unset.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ReimbursementFormBinding {
  /**
   * Root kept as RelativeLayout. It is assigned from the cast in bind, which fails for any other
   * root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView addFileImage;

  @NonNull
  public final ImageView dateImage;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final ImageView fileResultImage;

  @NonNull
  public final ImageView timeOffTypeImage;

  @NonNull
  public final ImageView uploadFileImage;

  /**
   * Found under lyt_req_rembes, the same ID that TimeOffRequestBinding reads as a
   * CoordinatorLayout. Each binding must be applied only to its own layout, because a view of the
   * other type fails the typed assignment with ClassCastException.
   */
  @NonNull
  public final LinearLayout requestLayout;

  @NonNull
  public final RecyclerView submitList;

  @NonNull
  public final TextView dateText;

  /**
   * The ID begins with tv_ but the field is an EditText, so the layout must declare it as an
   * EditText or a subclass.
   */
  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final TextView reimbursementNameText;

  /**
   * Only stores references. The argument order in bind must match this list, since the six
   * ImageView parameters could be swapped without a compile error.
   */
  private ReimbursementFormBinding(@NonNull RelativeLayout rootView, @NonNull Button submitButton,
      @NonNull ImageView addFileImage, @NonNull ImageView dateImage,
      @NonNull ImageView descriptionImage, @NonNull ImageView fileResultImage,
      @NonNull ImageView timeOffTypeImage, @NonNull ImageView uploadFileImage,
      @NonNull LinearLayout requestLayout, @NonNull RecyclerView submitList,
      @NonNull TextView dateText, @NonNull EditText descriptionInput,
      @NonNull TextView reimbursementNameText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.addFileImage = addFileImage;
    this.dateImage = dateImage;
    this.descriptionImage = descriptionImage;
    this.fileResultImage = fileResultImage;
    this.timeOffTypeImage = timeOffTypeImage;
    this.uploadFileImage = uploadFileImage;
    this.requestLayout = requestLayout;
    this.submitList = submitList;
    this.dateText = dateText;
    this.descriptionInput = descriptionInput;
    this.reimbursementNameText = reimbursementNameText;
  }

  @NonNull
  public static ReimbursementFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup. If btn_ajukan is absent, id holds R.id.btn_ajukan at the break,
      // and the other eleven IDs are never searched.
      id = R.id.btn_ajukan;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.iv_addFileRembes2;
      ImageView addFileImage = ViewBindings.findChildViewById(rootView, id);
      if (addFileImage == null) {
        break missingId;
      }

      id = R.id.iv_dateRembes;
      ImageView dateImage = ViewBindings.findChildViewById(rootView, id);
      if (dateImage == null) {
        break missingId;
      }

      id = R.id.iv_descriptionRembes;
      ImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.iv_fileResultRembes;
      ImageView fileResultImage = ViewBindings.findChildViewById(rootView, id);
      if (fileResultImage == null) {
        break missingId;
      }

      id = R.id.iv_timeOffType;
      ImageView timeOffTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_uploadFileRembes;
      ImageView uploadFileImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileImage == null) {
        break missingId;
      }

      id = R.id.lyt_req_rembes;
      LinearLayout requestLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLayout == null) {
        break missingId;
      }

      // Typed as RecyclerView, so the layout must declare rrAjukan as a RecyclerView or a
      // subclass.
      id = R.id.rrAjukan;
      RecyclerView submitList = ViewBindings.findChildViewById(rootView, id);
      if (submitList == null) {
        break missingId;
      }

      id = R.id.tv_dateRembes;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_descriptionRembes;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.tv_reimbursement_name;
      TextView reimbursementNameText = ViewBindings.findChildViewById(rootView, id);
      if (reimbursementNameText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The root cast here is the last check
      // before the holder is built.
      return new ReimbursementFormBinding((RelativeLayout) rootView, submitButton, addFileImage,
          dateImage, descriptionImage, fileResultImage, timeOffTypeImage, uploadFileImage,
          requestLayout, submitList, dateText, descriptionInput, reimbursementNameText);
    }
    // Converts the ID left in id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
