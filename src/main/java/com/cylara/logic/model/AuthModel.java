package com.cylara.logic.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A caption colour option: its display name and colour value, with the selection flag that the
 * settings screens' colour lists show. The caption settings keep one for text and one for the
 * background; the player reads its red, green and blue parts (0-255).
 */
public class AuthModel extends BaseObservable implements Serializable {

    private String colorName;
    private int colorValue;
    private boolean selected;

    public AuthModel(String colorName, int colorValue) {
        this.colorName = colorName;
        this.colorValue = colorValue;
    }

    /**
     * One option per entry of the two parallel arrays: names, and values as colour strings
     * ("#RRGGBB"). Each call builds new options, so the lists' selection flags are independent.
     */
    public static List<AuthModel> getCaptionsFromResources(Context context, int namesArrayId, int valuesArrayId) {
        Resources resources = context.getResources();
        String[] names = resources.getStringArray(namesArrayId);
        String[] values = resources.getStringArray(valuesArrayId);
        List<AuthModel> options = new ArrayList<>();
        for (int i = 0; i < Math.min(names.length, values.length); i++) {
            options.add(new AuthModel(names[i], Color.parseColor(values[i])));
        }
        return options;
    }

    public String getColorName() {
        return colorName;
    }

    public int getColorValue() {
        return colorValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange();
    }

    public int getRed() {
        return Color.red(colorValue);
    }

    public int getGreen() {
        return Color.green(colorValue);
    }

    public int getBlue() {
        return Color.blue(colorValue);
    }
}
