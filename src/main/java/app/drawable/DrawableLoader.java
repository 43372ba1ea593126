/*
 * Resolves a drawable resource id to a Drawable, trying AppCompat's resource lookup first and the
 * ResourcesCompat framework lookup second. Both public entry points funnel into
 * getDrawableInternal, which picks the path and handles failures from the AppCompat attempt. The
 * static useAppCompat flag is shared by all calls: once a NoClassDefFoundError clears it, every
 * later call goes straight to the framework lookup.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableLoader {
  /**
   * Volatile so that one thread clearing the flag is seen by other callers without locking.
   */
  private static volatile boolean useAppCompat = true;

  public static Drawable getDrawable(Context context, int resId, Resources.Theme theme) {
    return getDrawableInternal(context, context, resId, theme);
  }

  public static Drawable getDrawableWithContext(Context context, Context loadStrategyContext, int resId) {
    return getDrawableInternal(context, loadStrategyContext, resId, null);
  }

  private static Drawable getDrawableInternal(Context context, Context loadStrategyContext, int resId, Resources.Theme theme) {
    try {
      if (useAppCompat) {
        return getAppCompatDrawable(loadStrategyContext, resId, theme);
      }
    } catch (NoClassDefFoundError e) {
      // appcompat isn't available, so use the framework
      useAppCompat = false;
    } catch (IllegalStateException e) {
      // Rethrown when both contexts belong to the same package; otherwise the plain compat lookup is used.
      if (context.getPackageName().equals(loadStrategyContext.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(loadStrategyContext, resId);
    } catch (Resources.NotFoundException e) {
      // Fall back to the framework lookup below.
    }

    // Reached when the flag is off or AppCompat could not find the resource; a null theme falls
    // back to the lookup context's own theme.
    return getFrameworkDrawable(loadStrategyContext, resId, theme != null ? theme : loadStrategyContext.getTheme());
  }

  private static Drawable getFrameworkDrawable(
      Context context, int resId, Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
  }

  private static Drawable getAppCompatDrawable(Context context, int resId, Resources.Theme theme) {
    Context targetContext = context;

    // Wrapping in the given theme lets AppCompat resolve theme attributes against it rather than
    // the context's theme.
    if (theme != null) {
      targetContext = new ContextThemeWrapper(context, theme);
    }

    return AppCompatResources.getDrawable(targetContext, resId);
  }
}
