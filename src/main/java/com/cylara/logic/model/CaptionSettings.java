package com.cylara.logic.model;

import android.graphics.Typeface;

import java.io.Serializable;
import java.util.List;

/**
 * The user's closed-caption style: text and background colours with their opacities, font style
 * and font size. AppPrefs keeps it as JSON and hands out copies.
 */
public class CaptionSettings implements Serializable {

    public static final int FONT_SIZE_SMALL = 12;
    public static final int FONT_SIZE_MEDIUM = 14;
    public static final int FONT_SIZE_LARGE = 18;

    public static final int OPACITY_0 = 0;
    public static final int OPACITY_25 = 25;
    public static final int OPACITY_50 = 50;
    public static final int OPACITY_75 = 75;
    public static final int OPACITY_100 = 100;

    private AuthModel textColor;
    private AuthModel backgroundColor;
    private int textOpacity;
    private int backgroundOpacity;
    /** Not kept in the JSON (a Typeface can't be read back): fontFamily is, and names it. */
    private transient Typeface fontStyle;
    private String fontFamily;
    private int fontSize;

    private CaptionSettings() {
    }

    public CaptionSettings(CaptionSettings other) {
        this.textColor = other.textColor;
        this.backgroundColor = other.backgroundColor;
        this.textOpacity = other.textOpacity;
        this.backgroundOpacity = other.backgroundOpacity;
        this.fontStyle = other.fontStyle;
        this.fontFamily = other.fontFamily;
        this.fontSize = other.fontSize;
    }

    /**
     * Default settings over the given colour options (at least two: text, then background).
     */
    public static CaptionSettings newInstance(List<AuthModel> colorOptions) {
        CaptionSettings settings = new CaptionSettings();
        settings.setupDefaultConfig(colorOptions);
        return settings;
    }

    /**
     * The defaults: medium sans-serif text, both opacities 100, option 0 for the text colour and
     * option 1 for the background.
     */
    public void setupDefaultConfig(List<AuthModel> colorOptions) {
        textColor = colorOptions.get(0);
        backgroundColor = colorOptions.get(1);
        textOpacity = OPACITY_100;
        backgroundOpacity = OPACITY_100;
        setFontStyle(Typeface.SANS_SERIF);
        fontSize = getDefaultTextSize();
    }

    public int getDefaultTextSize() {
        return FONT_SIZE_MEDIUM;
    }

    public AuthModel getTextColor() {
        return textColor;
    }

    public void setTextColor(AuthModel textColor) {
        this.textColor = textColor;
    }

    public AuthModel getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(AuthModel backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getTextOpacity() {
        return textOpacity;
    }

    public void setTextOpacity(int textOpacity) {
        this.textOpacity = textOpacity;
    }

    public int getBackgroundOpacity() {
        return backgroundOpacity;
    }

    public void setBackgroundOpacity(int backgroundOpacity) {
        this.backgroundOpacity = backgroundOpacity;
    }

    public Typeface getFontStyle() {
        if (fontStyle == null && fontFamily != null) {
            fontStyle = Typeface.create(fontFamily, Typeface.NORMAL);
        }
        return fontStyle;
    }

    /** The screens offer sans-serif, serif and monospace. */
    public void setFontStyle(Typeface fontStyle) {
        this.fontStyle = fontStyle;
        this.fontFamily = Typeface.SERIF.equals(fontStyle) ? "serif"
                : Typeface.MONOSPACE.equals(fontStyle) ? "monospace" : "sans-serif";
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }
}
