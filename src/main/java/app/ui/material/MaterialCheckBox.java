/*
 * Checkbox that can tint its button with colors taken from the Material theme. The constructor
 * wraps the context in the Material theme overlay and reads an explicit buttonTint and the
 * useMaterialThemeColors flag. onAttachedToWindow applies the theme tint only when no tint is set.
 * setUseMaterialThemeColors builds that tint once and caches it in tintList.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialCheckBox extends AppCompatCheckBox {

  private static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

  /**
   * Row order must match the colors array in getMaterialThemeColorsTintList. A negative attribute
   * means that state is off, and ColorStateList uses the first row that matches the current state.
   */
  private static final int[][] STATE_LIST = new int[][] {
      new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
      new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  private boolean useMaterialThemeColors;
  private ColorStateList tintList;

  public MaterialCheckBox(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, R.attr.checkboxStyle);
  }

  public MaterialCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, DEF_STYLE_RES), attributeSet, defStyleAttr);

    // Re-read from the view because the superclass received the theme-overlay wrapper, so
    // attributes must resolve against that wrapped context rather than the argument.
    context = getContext();

    TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.MaterialCheckBox, defStyleAttr, DEF_STYLE_RES);
    if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCheckBox_buttonTint));
    }
    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (tintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int[] colors = new int[STATE_LIST.length];
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      // Each entry draws an overlay color over colorSurface at the given alpha. For example,
      // enabled and unchecked uses colorOnSurface at 0.54, and both disabled rows use 0.38.
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      tintList = new ColorStateList(STATE_LIST, colors);
    }
    return tintList;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (useMaterialThemeColors) {
      // Skipped when a tint already exists, such as one set from buttonTint in the constructor, so
      // an explicit tint takes precedence over theme colors.
      if (CompoundButtonCompat.getButtonTintList(this) == null) {
        setUseMaterialThemeColors(true);
      }
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false sets the button tint to null, which removes any tint, including one set
    // explicitly.
    ColorStateList tintList = useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
    CompoundButtonCompat.setButtonTintList(this, tintList);
  }
}
