/*
 * Binds a progress row under a LinearLayout root: a SeekBar and two TextViews for the project name
 * and progress. bind resolves them by id in that order. It either returns a filled instance or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ProjectProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView projectNameText;

  @NonNull
  public final TextView progressText;

  private ProjectProgressBinding(@NonNull LinearLayout rootView, @NonNull SeekBar progressBar,
      @NonNull TextView projectNameText, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.projectNameText = projectNameText;
    this.progressText = progressText;
  }

  /**
   * The first lookup casts to SeekBar, so a different view class under R.id.project_progress
   * throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ProjectProgressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.project_progress;
      SeekBar progressBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView projectNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectNameText == null) {
        break missingId;
      }

      id = R.id.tv_project_progress;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ProjectProgressBinding((LinearLayout) rootView, progressBar, projectNameText,
          progressText);
    }
    // With the SeekBar and name found but R.id.tv_project_progress missing, the message is built
    // from that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
