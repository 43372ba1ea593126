/*
 * Wraps the badge_text TextView found under a root view; bind never throws, so a layout lacking
 * that id yields a binding whose badgeText is null.
 */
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
  /**
   * Callers must null-check it before use.
   */
  @Nullable
  public final TextView badgeText;

  private BadgeTextBinding(@Nullable TextView badgeText) {
    this.badgeText = badgeText;
  }

  @NonNull
  public static BadgeTextBinding bind(@NonNull View rootView) {
    TextView badgeText = ViewBindings.findChildViewById(rootView, R.id.badge_text);
    return new BadgeTextBinding(badgeText);
  }
}
