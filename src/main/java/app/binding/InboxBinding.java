/*
 * Wraps a FrameLayout root and its one RecyclerView, rv_inbox. With a single lookup, bind checks
 * it directly instead of using a labeled block. It throws NullPointerException with the resource
 * name when rv_inbox is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class InboxBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInbox;

  private InboxBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvInbox) {
    this.rootView = rootView;
    this.rvInbox = rvInbox;
  }

  @NonNull
  public static InboxBinding bind(@NonNull View rootView) {
    RecyclerView rvInbox = ViewBindings.findChildViewById(rootView, R.id.rv_inbox);
    if (rvInbox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_inbox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the view given to bind to be a FrameLayout.
    return new InboxBinding((FrameLayout) rootView, rvInbox);
  }
}
