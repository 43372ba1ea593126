/*
 * Resolves the six views of an employee row under a root view and returns them as final fields.
 * bind looks each id up in a fixed order inside a labelled block. The first lookup that comes back
 * null leaves the block early, and the id still held names that view in the thrown exception. The
 * constructor is private, so bind is the only way to get an instance.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

/**
 * Binding for one employee row (model_menu_employees); bind() fills all six views or throws.
 */
public final class ItemEmployeesBinding {
  @NonNull
  public final TextView nameEmployees;

  @NonNull
  public final TextView photoEmployees;

  @NonNull
  public final TextView jobDescEmployees;

  @NonNull
  public final ImageView ivWhatsaap;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMail;

  private ItemEmployeesBinding(@NonNull TextView nameEmployees,
      @NonNull TextView photoEmployees, @NonNull TextView jobDescEmployees,
      @NonNull ImageView ivWhatsaap, @NonNull ImageView ivCall, @NonNull ImageView ivMail) {
    this.nameEmployees = nameEmployees;
    this.photoEmployees = photoEmployees;
    this.jobDescEmployees = jobDescEmployees;
    this.ivWhatsaap = ivWhatsaap;
    this.ivCall = ivCall;
    this.ivMail = ivMail;
  }

  @NonNull
  public static ItemEmployeesBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.name_employees;
      TextView nameEmployees = ViewBindings.findChildViewById(rootView, id);
      if (nameEmployees == null) {
        break missingId;
      }

      id = R.id.photo_employees;
      TextView photoEmployees = ViewBindings.findChildViewById(rootView, id);
      if (photoEmployees == null) {
        break missingId;
      }

      id = R.id.jobDesc_employees;
      TextView jobDescEmployees = ViewBindings.findChildViewById(rootView, id);
      if (jobDescEmployees == null) {
        break missingId;
      }

      id = R.id.iv_whatsaap;
      ImageView ivWhatsaap = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsaap == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_mail;
      ImageView ivMail = ViewBindings.findChildViewById(rootView, id);
      if (ivMail == null) {
        break missingId;
      }

      return new ItemEmployeesBinding(nameEmployees, photoEmployees,
          jobDescEmployees, ivWhatsaap, ivCall, ivMail);
    }
    // getResourceName gives the id as package:type/entry text. For example, when photo_employees
    // is absent the checks stop there and the message ends in id/photo_employees, even if later
    // views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
