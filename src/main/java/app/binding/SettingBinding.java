/*
 * Inflates or binds the activity_setting layout, a RelativeLayout root holding a FrameLayout, an
 * androidx Toolbar and a TextView. inflate creates the tree, attaches it when asked, and hands it
 * to bind. bind finds the three views by id and either builds the binding or throws
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

public final class SettingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private SettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayoutSetting, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.frameLayoutSetting = frameLayoutSetting;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching below instead of here means bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      id = R.id.my_frameLayoutSetting;
      FrameLayout frameLayoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSetting == null) {
        break missingId;
      }

      // The id my_toolbar feeds the field toolbar, and my_frameLayoutSetting feeds
      // frameLayoutSetting, so failures report the id names.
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

      return new SettingBinding((RelativeLayout) rootView, frameLayoutSetting, toolbar,
          toolbarTitle);
    }
    // Example: a layout lacking toolbar_title after both earlier views are found yields a message
    // naming toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
