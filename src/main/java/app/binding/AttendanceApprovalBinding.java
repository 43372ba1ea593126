/*
 * Resolves the views of one inflated layout, a search input, two search containers and a
 * RecyclerView under a FrameLayout root, into final fields. The static bind method looks them up
 * in a fixed order and hands them to the private constructor, which only stores them. An instance
 * therefore exists only if every lookup succeeded, and the first null result instead becomes a
 * NullPointerException naming that resource.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class AttendanceApprovalBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final RecyclerView approvalList;

  private AttendanceApprovalBinding(@NonNull FrameLayout rootView, @NonNull EditText searchInput,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchBar,
      @NonNull RecyclerView approvalList) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchBar = searchBar;
    this.approvalList = approvalList;
  }

  /**
   * Each found view is cast to its field type, and the root to FrameLayout, so a view of the wrong
   * class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static AttendanceApprovalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_searchKaryawanattenance;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ll_searchpiew;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.lyt_search;
      LinearLayout searchBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.rv_attendance_approval;
      RecyclerView approvalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (approvalList == null) {
        break missingId;
      }

      return new AttendanceApprovalBinding((FrameLayout) rootView, searchInput, searchLayout,
          searchBar, approvalList);
    }
    // Reached only by a break; e.g. with the search views present but no list, id still holds
    // R.id.rv_attendance_approval and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
