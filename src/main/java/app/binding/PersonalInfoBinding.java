/*
 * Wraps a FrameLayout root and the one RecyclerView found under it with id rv_personalInfo. bind
 * returns a binding only when that view exists, and otherwise throws NullPointerException with the
 * id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class PersonalInfoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPersonalInfo;

  private PersonalInfoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvPersonalInfo) {
    this.rootView = rootView;
    this.rvPersonalInfo = rvPersonalInfo;
  }

  @NonNull
  public static PersonalInfoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_personalInfo;
      RecyclerView rvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different class throws ClassCastException here.
      return new PersonalInfoBinding((FrameLayout) rootView, rvPersonalInfo);
    }
    // With a single lookup, id can only be R.id.rv_personalInfo here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
