package com.cylara.logic.model;

import java.io.Serializable;

/**
 * The user's closed-caption style: text and background colours with their opacities, font style
 * and font size. AppPrefs keeps it as JSON and hands out copies.
 */
public class CaptionSettings implements Serializable {

    private AuthModel textColor;
    private AuthModel backgroundColor;
    private int textOpacity;
    private int backgroundOpacity;
    private int fontStyle;
    private int fontSize;

    public CaptionSettings(CaptionSettings other) {
        this.textColor = other.textColor;
        this.backgroundColor = other.backgroundColor;
        this.textOpacity = other.textOpacity;
        this.backgroundOpacity = other.backgroundOpacity;
        this.fontStyle = other.fontStyle;
        this.fontSize = other.fontSize;
    }

    public AuthModel getTextColor() {
        return textColor;
    }

    public AuthModel getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextOpacity() {
        return textOpacity;
    }

    public int getBackgroundOpacity() {
        return backgroundOpacity;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public int getFontSize() {
        return fontSize;
    }
}
