/*
 * Holds the title, description, icon and gradient colours for one settings row and exposes them to
 * data binding. The fields are package-private so the Parcel wrapper in this package can read and
 * write them directly. The empty constructor lets that wrapper create a blank instance.
 */
package com.cylara.logic.model;

import android.graphics.Color;

import androidx.annotation.DrawableRes;
import androidx.databinding.Bindable;

public class SettingsItem extends ListItem {

    String titleText;
    String descriptionText;
    @DrawableRes
    int drawableResourceId;
    String gradientStart;
    String gradientEnd;
    /**
     * Only the title-and-icon constructor sets this to true, and every other constructor leaves it
     * false.
     */
    boolean withDrawable;

    public SettingsItem() {
    }

    public SettingsItem(String id, String titleText) {
        super(id);
        this.titleText = titleText;
    }

    public SettingsItem(String id, String titleText, @DrawableRes int drawableResourceId) {
        super(id);
        this.titleText = titleText;
        this.drawableResourceId = drawableResourceId;
        this.withDrawable = true;
    }

    public SettingsItem(String id, String titleText, String descriptionText, @DrawableRes int drawableResourceId, String gradientStart, String gradientEnd) {
        super(id);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.drawableResourceId = drawableResourceId;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
    }

    @Bindable
    public String getDescriptionText() {
        return descriptionText;
    }

    @Bindable
    public int getDrawableResourceId() {
        return drawableResourceId;
    }

    @Bindable
    public int getGradientEnd() {
        // A null colour falls back to the fixed default before parsing. A non-null string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        return Color.parseColor(gradientEnd == null ? "#1F2127" : gradientEnd);
    }

    @Bindable
    public int getGradientStart() {
        // Uses the same null fallback as getGradientEnd, so an item without colours gets a flat
        // gradient.
        return Color.parseColor(gradientStart == null ? "#1F2127" : gradientStart);
    }

    @Override
    public String getId() {
        return id;
    }

    @Bindable
    public String getTitleText() {
        return titleText;
    }

    public boolean isWithDrawable() {
        return withDrawable;
    }
}
