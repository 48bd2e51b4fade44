/*
 * Holds closed-caption styling as public fields: RGB channels and opacity percentages for the
 * background, font and highlight, plus font settings. The getters turn each colour into a
 * lowercase hex string, either without alpha or with opacity scaled to an alpha byte.
 */
package com.cylara.cpc.core.model;

import android.graphics.Typeface;

public class ClosedCaptionsFormat {

    public int bgColorB;
    public int bgColorG;
    public int bgColorR;
    public int bgOpacity;

    public int fontColorB;
    public int fontColorG;
    public int fontColorR;

    public Typeface fontStyle;
    public int textOpacity;
    public int fontSize;

    public int hlColorB;
    public int hlColorG;
    public int hlColorR;
    public int hlOpacity;

    public String fontFamily;

    // RGB only, opacity is not included
    public String getFontColor() {
        // Each channel prints as two lowercase hex digits, so R 255, G 128, B 0 gives "#ff8000". A
        // value above 255 prints more digits and makes the string longer.
        return String.format("#%02x%02x%02x", fontColorR, fontColorG, fontColorB);
    }

    public String getBackgroundColor() {
        return String.format("#%02x%02x%02x", bgColorR, bgColorG, bgColorB);
    }

    public String getHighlightColor() {
        return String.format("#%02x%02x%02x", hlColorR, hlColorG, hlColorB);
    }

    // ARGB - opacity is a percentage, scaled to an 8-bit alpha value
    public String getARGBFontColor() {
        // The cast truncates the alpha: opacity 50 gives 0.5 × 255 = 127.5, which becomes 127
        // (7f), so with the colour above the result is "#7fff8000". Opacity 100 gives ff and 0
        // gives 00.
        return String.format("#%02x%02x%02x%02x", (int)(((float)textOpacity/100)*255), fontColorR, fontColorG, fontColorB);
    }

    public String getARGBBackgroundColor() {
        return String.format("#%02x%02x%02x%02x", (int)(((float)bgOpacity/100)*255), bgColorR, bgColorG, bgColorB);
    }

    public String getARGBHighlightColor() {
        return String.format("#%02x%02x%02x%02x", (int)(((float)hlOpacity/100)*255), hlColorR, hlColorG, hlColorB);
    }
}
