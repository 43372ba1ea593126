/*
 * Binds a list layout with a LinearLayout root holding a spacer view and a RecyclerView. bind
 * finds both by id and throws at the first missing one; otherwise it builds the binding through
 * the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class EmptySpaceListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under empty_space is accepted without a cast failure.
   */
  @NonNull
  public final View emptySpaceView;

  @NonNull
  public final RecyclerView recyclerView;

  private EmptySpaceListBinding(@NonNull LinearLayout rootView, @NonNull View emptySpaceView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptySpaceView = emptySpaceView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static EmptySpaceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_space;
      View emptySpaceView = ViewBindings.findChildViewById(rootView, id);
      if (emptySpaceView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new EmptySpaceListBinding((LinearLayout) rootView, emptySpaceView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
