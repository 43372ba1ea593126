/*
 * Concrete DrawableResource for any Drawable type, built only through create, which turns a null
 * drawable into a null resource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class SimpleDrawableResource extends DrawableResource<Drawable> {
  private SimpleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  static Resource<Drawable> create(Drawable drawable) {
    return drawable != null ? new SimpleDrawableResource(drawable) : null;
  }

  @Override
  public int getSize() {
    // Estimates bytes as width × height × 4, so a 10×20 drawable reports 800; a zero or negative
    // product, as when one intrinsic side is −1, is clamped to 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) this.drawable.getClass();
  }

  @Override
  public void recycle() {}
}
