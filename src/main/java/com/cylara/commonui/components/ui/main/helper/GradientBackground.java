package com.cylara.commonui.components.ui.main.helper;

/**
 * The two colours of a background gradient, from its start to its end.
 */
public class GradientBackground {

    private final int startColor;
    private final int endColor;

    public GradientBackground(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    @Override
    public String toString() {
        return "GradientBackground{startColor=" + Integer.toHexString(startColor) + ", endColor=" + Integer.toHexString(endColor) + "}";
    }
}
