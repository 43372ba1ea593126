/*
 * Binds two TextViews under a LinearLayout root. bind looks them up in order, throws naming the
 * first missing ID, and otherwise returns a holder exposing both as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ProjectItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView projectPercentage;

  private ProjectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView projectName,
      @NonNull TextView projectPercentage) {
    this.rootView = rootView;
    this.projectName = projectName;
    this.projectPercentage = projectPercentage;
  }

  @NonNull
  public static ProjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      // If tv_project_name was found but this ID is not, id holds R.id.tv_project_percentage at
      // the break, so the message names this one.
      id = R.id.tv_project_percentage;
      TextView projectPercentage = ViewBindings.findChildViewById(rootView, id);
      if (projectPercentage == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ProjectItemBinding((LinearLayout) rootView, projectName, projectPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
