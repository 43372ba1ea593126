package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.sgo.starterkit.R;

/**
 * Binding for badge_text, the main page's pending-requests badge.
 */
public final class BadgeTextBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final TextView badgeText;

  private BadgeTextBinding(@NonNull View rootView, @Nullable TextView badgeText) {
    this.rootView = rootView;
    this.badgeText = badgeText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeTextBinding bind(@NonNull View rootView) {
    TextView badgeText = ViewBindings.findChildViewById(rootView, R.id.badge_text);
    return new BadgeTextBinding(rootView, badgeText);
  }
}
