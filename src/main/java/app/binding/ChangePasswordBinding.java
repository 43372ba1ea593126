/*
 * Holds direct references to the views of the activity_change_password2 layout so callers avoid
 * repeated findViewById lookups. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or pass an already inflated root straight to bind. bind looks up
 * all sixteen child views by ID in a fixed order. If one is absent it throws, naming the first
 * absent ID, before anything is built, so only a complete set reaches the private constructor. All
 * fields are final, so a binding stays tied to the one view tree it was made from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ChangePasswordBinding {
  /**
   * Top of the bound tree. bind casts the view it receives to RelativeLayout, so the layout's root
   * element must be that type or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveChangePassword;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView eyeCurrentPass;

  @NonNull
  public final ImageView ivDescriptionRembes;

  @NonNull
  public final ImageView ivDescriptionRembess;

  @NonNull
  public final ImageView ivDescriptionRembesss;

  @NonNull
  public final LinearLayout llNewPassword;

  @NonNull
  public final LinearLayout llNewPasswordd;

  @NonNull
  public final RelativeLayout rrCurrentPassword;

  @NonNull
  public final RelativeLayout rrFilter;

  @NonNull
  public final RelativeLayout rrNewPassword;

  @NonNull
  public final RelativeLayout rrNewPasswordd;

  @NonNull
  public final EditText tvCurrentPassword;

  @NonNull
  public final EditText tvCurrentPasswordd;

  @NonNull
  public final EditText tvCurrentPassworddd;

  @NonNull
  public final TextView tvMinimumPassword;

  /**
   * Private so instances only come from bind, which has already checked that all sixteen views
   * exist; the constructor itself checks nothing.
   */
  private ChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveChangePassword, @NonNull ImageView closeImage,
      @NonNull ImageView eyeCurrentPass, @NonNull ImageView ivDescriptionRembes,
      @NonNull ImageView ivDescriptionRembess, @NonNull ImageView ivDescriptionRembesss,
      @NonNull LinearLayout llNewPassword, @NonNull LinearLayout llNewPasswordd,
      @NonNull RelativeLayout rrCurrentPassword, @NonNull RelativeLayout rrFilter,
      @NonNull RelativeLayout rrNewPassword, @NonNull RelativeLayout rrNewPasswordd,
      @NonNull EditText tvCurrentPassword, @NonNull EditText tvCurrentPasswordd,
      @NonNull EditText tvCurrentPassworddd, @NonNull TextView tvMinimumPassword) {
    this.rootView = rootView;
    this.btnSaveChangePassword = btnSaveChangePassword;
    this.closeImage = closeImage;
    this.eyeCurrentPass = eyeCurrentPass;
    this.ivDescriptionRembes = ivDescriptionRembes;
    this.ivDescriptionRembess = ivDescriptionRembess;
    this.ivDescriptionRembesss = ivDescriptionRembesss;
    this.llNewPassword = llNewPassword;
    this.llNewPasswordd = llNewPasswordd;
    this.rrCurrentPassword = rrCurrentPassword;
    this.rrFilter = rrFilter;
    this.rrNewPassword = rrNewPassword;
    this.rrNewPasswordd = rrNewPasswordd;
    this.tvCurrentPassword = tvCurrentPassword;
    this.tvCurrentPasswordd = tvCurrentPasswordd;
    this.tvCurrentPassworddd = tvCurrentPassworddd;
    this.tvMinimumPassword = tvMinimumPassword;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_* attributes have no
   * parent to resolve against. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build suitable layout params. attachToRoot is
   * always false there because inflating with true would return the parent, not the layout root
   * that bind must receive.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the ID whose lookup failed,
    // which the error path below reports.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, skipping
    // construction. Checks run top to bottom, so only the first absent view is reported. For
    // example, if btn_savechangepassword is found but close_image is not, id equals
    // R.id.close_image and the message names close_image even when later views are missing too.
    missingId: {
      id = R.id.btn_savechangepassword;
      // Returns null when no view under rootView carries this ID. The assignment casts the result
      // to Button, so a view of an unrelated type under this ID throws ClassCastException instead
      // of reaching the null check.
      Button btnSaveChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChangePassword == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.eyecurrentpass;
      ImageView eyeCurrentPass = ViewBindings.findChildViewById(rootView, id);
      if (eyeCurrentPass == null) {
        break missingId;
      }

      id = R.id.iv_descriptionRembes;
      ImageView ivDescriptionRembes = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionRembes == null) {
        break missingId;
      }

      id = R.id.iv_descriptionRembess;
      ImageView ivDescriptionRembess = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionRembess == null) {
        break missingId;
      }

      id = R.id.iv_descriptionRembesss;
      ImageView ivDescriptionRembesss = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionRembesss == null) {
        break missingId;
      }

      id = R.id.llnewpassword;
      LinearLayout llNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (llNewPassword == null) {
        break missingId;
      }

      id = R.id.llnewpasswordd;
      LinearLayout llNewPasswordd = ViewBindings.findChildViewById(rootView, id);
      if (llNewPasswordd == null) {
        break missingId;
      }

      id = R.id.rr_currentpassword;
      RelativeLayout rrCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (rrCurrentPassword == null) {
        break missingId;
      }

      id = R.id.rr_filter;
      RelativeLayout rrFilter = ViewBindings.findChildViewById(rootView, id);
      if (rrFilter == null) {
        break missingId;
      }

      id = R.id.rr_newpassword;
      RelativeLayout rrNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (rrNewPassword == null) {
        break missingId;
      }

      id = R.id.rr_newpasswordd;
      RelativeLayout rrNewPasswordd = ViewBindings.findChildViewById(rootView, id);
      if (rrNewPasswordd == null) {
        break missingId;
      }

      id = R.id.tv_currentpassword;
      EditText tvCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tv_currentpasswordd;
      EditText tvCurrentPasswordd = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPasswordd == null) {
        break missingId;
      }

      id = R.id.tv_currentpassworddd;
      EditText tvCurrentPassworddd = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPassworddd == null) {
        break missingId;
      }

      id = R.id.tvminimumpassword;
      TextView tvMinimumPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumPassword == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new ChangePasswordBinding((RelativeLayout) rootView, btnSaveChangePassword, closeImage,
          eyeCurrentPass, ivDescriptionRembes, ivDescriptionRembess, ivDescriptionRembesss,
          llNewPassword, llNewPasswordd, rrCurrentPassword, rrFilter, rrNewPassword, rrNewPasswordd,
          tvCurrentPassword, tvCurrentPasswordd, tvCurrentPassworddd, tvMinimumPassword);
    }
    // Converts the numeric ID into its package:type/name resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these IDs never yields a binding; callers get this exception instead
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
