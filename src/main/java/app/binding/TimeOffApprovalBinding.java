/*
 * Binds a search input, two search containers and a RecyclerView below a FrameLayout root. bind
 * resolves them by id in that order. R.id.ll_searchpiew and R.id.lyt_search are the same ids
 * AttendanceApprovalBinding looks up, while the input and list ids differ. A failed lookup ends
 * bind with a NullPointerException naming that id.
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

public final class TimeOffApprovalBinding {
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

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private TimeOffApprovalBinding(@NonNull FrameLayout rootView, @NonNull EditText searchInput,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchBar,
      @NonNull RecyclerView approvalList) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.searchBar = searchBar;
    this.approvalList = approvalList;
  }

  /**
   * The root is cast to FrameLayout at the return, only after all four lookups succeed.
   */
  @NonNull
  public static TimeOffApprovalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_searchKaryawan;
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

      id = R.id.rv_timeoff_approval;
      RecyclerView approvalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (approvalList == null) {
        break missingId;
      }

      return new TimeOffApprovalBinding((FrameLayout) rootView, searchInput, searchLayout,
          searchBar, approvalList);
    }
    // E.g. a layout holding every view but R.id.rv_timeoff_approval reaches this line with id set
    // to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
