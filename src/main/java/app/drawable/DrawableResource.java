/*
 * Adapts a non-null Drawable to Glide's Resource and Initializable contracts. initialize warms the
 * backing bitmap for bitmap and GIF drawables. get returns a new drawable from the constant state
 * when one exists, so callers don't share the held instance's mutable state.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @Override
  public void initialize() {
    Bitmap bitmap;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      // Other drawable types have no bitmap to prepare.
      return;
    }
    bitmap.prepareToDraw();
  }

  @Override
  public final T get() {
    Drawable.ConstantState constantState = this.drawable.getConstantState();
    // Without a constant state, every caller receives the held instance itself.
    return constantState == null ? this.drawable : (T) constantState.newDrawable();
  }
}
