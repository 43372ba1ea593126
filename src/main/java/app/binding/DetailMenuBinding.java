/*
 * Binds the menu detail layout, whose root is a RelativeLayout holding a toolbar with its title, a
 * frame layout, a no-data layout with its image, and a loading indicator. inflate reads
 * activity_detail_menu and passes the root to bind. bind fetches the six children in a fixed order
 * and throws at the first absent id; only when all six are found does the private constructor
 * store them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DetailMenuBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noDataImage;

  /**
   * Here the id loadingProgress is read as an AVLoadingIndicatorView, while
   * DetailApprovalAttendanceBinding reads the same id as a RelativeLayout; the type must match
   * this layout or bind throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingProgress;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * An androidx.appcompat Toolbar, not the framework android.widget.Toolbar, so the view under
   * my_toolbar must be of the appcompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private DetailMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noDataImage,
      @NonNull AVLoadingIndicatorView loadingProgress, @NonNull RelativeLayout noDataLayout,
      @NonNull FrameLayout frameLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.noDataImage = noDataImage;
    this.loadingProgress = loadingProgress;
    this.noDataLayout = noDataLayout;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned; attaching is
    // done by hand next, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both iv_nodata and my_toolbar were missing, iv_nodata is checked first, so the exception
    // names it alone.
    missingId: {
      id = R.id.iv_nodata;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      AVLoadingIndicatorView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lyt_noData;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.my_frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new DetailMenuBinding((RelativeLayout) rootView, noDataImage, loadingProgress,
          noDataLayout, frameLayout, toolbar, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
