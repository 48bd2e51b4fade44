package com.cylara.logic.model;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import org.parceler.Parcel;

/**
 * A show's palette: a dark and a light tone, each held as a colour string that
 * android.graphics.Color.parseColor reads ("#AARRGGBB"). Parceler copies the package-private
 * fields through Color$$Parcelable.
 */
@Parcel
public class Color extends BaseObservable {

    static final String DEFAULT_DARK_COLOR = "#FF1F2127";
    static final String DEFAULT_LIGHT_COLOR = "#FFFFFFFF";

    public Tones dark;
    public Tones light;

    public Color() {
    }

    /**
     * The palette used when a show gives none: the app's dark background and white.
     */
    public static Color createDefault() {
        Color color = new Color();
        color.dark = new Tones(DEFAULT_DARK_COLOR);
        color.light = new Tones(DEFAULT_LIGHT_COLOR);
        return color;
    }

    /**
     * Valid when both tones are present with a primary colour.
     */
    public boolean isValid() {
        return dark != null && !TextUtils.isEmpty(dark.primary)
                && light != null && !TextUtils.isEmpty(light.primary);
    }

    public String getDefaultLightColor() {
        return DEFAULT_LIGHT_COLOR;
    }

    /**
     * One tone of the palette.
     */
    public static class Tones {
        public String primary;

        public Tones() {
        }

        public Tones(String primary) {
            this.primary = primary;
        }

        /**
         * From a colour int, as the BFF models carry them.
         */
        public Tones(int color) {
            this(String.format("#%08X", color));
        }
    }
}
