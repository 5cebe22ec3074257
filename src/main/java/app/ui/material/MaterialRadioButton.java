/*
 * Radio button built on a Material theme overlay that reads an optional button tint and a boolean
 * flag from styled attributes. When the flag is on and no tint was set, it tints itself on attach
 * with colors derived from the theme. The derived ColorStateList is built once and cached in
 * materialTintList. setUseMaterialThemeColors(false) clears the tint to null.
 */
package app.ui.material;

import com.google.android.material.internal.ThemeEnforcement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import androidx.core.widget.CompoundButtonCompat;


import social.media.content.creator.R;

public final class MaterialRadioButton extends AppCompatRadioButton {

    public ColorStateList materialTintList;

    public boolean useMaterialThemeColors;
    /**
     * Rows are matched in order, first match wins, and line up with the colors array built below;
     * a negative attribute means that state must be absent, so both disabled rows get one color.
     */
    public static final int[][] STATE_LIST = {
            {android.R.attr.state_enabled, android.R.attr.state_checked}, // [0]
            {android.R.attr.state_enabled, -android.R.attr.state_checked}, // [1]
            {-android.R.attr.state_enabled, android.R.attr.state_checked}, // [2]
            {-android.R.attr.state_enabled, -android.R.attr.state_checked} // [3]
    };

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        // Reads the wrapped context back from the view so the attribute lookups below resolve
        // against the theme overlay.
        context = getContext();

        TypedArray buttonAttributes =
                ThemeEnforcement.obtainStyledAttributes(
                        context,
                        attrs,
                        com.google.android.material.R.styleable.MaterialRadioButton,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        // Index 0 is read as a color state list and index 1 as a boolean defaulting to false.
        if (buttonAttributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, buttonAttributes, 0));
        }

        this.useMaterialThemeColors = buttonAttributes.getBoolean(1, false);
        buttonAttributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Theme colors apply only when no tint is set yet, so a tint given in XML or code wins.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;

        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once; later theme changes do not rebuild it.
        if (this.materialTintList == null) {
            int unCheckedTintColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int checkedTintColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int surface = MaterialColors.getColor(this, R.attr.colorSurface);

            // layer composites each color over the surface at the given alpha: checked at 1.0,
            // unchecked at 0.54, disabled at 0.38.
            int checkedTint = MaterialColors.layer(surface, checkedTintColor, 1.0f);
            int unCheckedTint = MaterialColors.layer(surface, unCheckedTintColor, 0.54f);
            int disabledTint = MaterialColors.layer(surface, unCheckedTintColor, 0.38f);

            int[] colors =
                    new int[] {checkedTint, unCheckedTint, disabledTint, disabledTint};

            this.materialTintList = new ColorStateList(STATE_LIST, colors);
        }

        return this.materialTintList;
    }
}
