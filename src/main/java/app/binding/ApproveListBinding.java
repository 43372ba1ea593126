/*
 * Looks up the one RecyclerView that must sit under a FrameLayout root and wraps both in an
 * immutable holder. The static bind is the only way to build one, and it throws with the resource
 * name when the list is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class ApproveListBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView approveList;

  private ApproveListBinding(@NonNull FrameLayout rootLayout, @NonNull RecyclerView approveList) {
    this.rootLayout = rootLayout;
    this.approveList = approveList;
  }

  @NonNull
  public static ApproveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always names rv_approve in the thrown message.
      id = R.id.rv_approve;
      RecyclerView approveList = ViewBindings.findChildViewById(rootView, id);
      if (approveList == null) {
        break missingId;
      }

      return new ApproveListBinding((FrameLayout) rootView, approveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
