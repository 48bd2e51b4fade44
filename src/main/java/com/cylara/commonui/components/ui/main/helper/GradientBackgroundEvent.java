/*
 * Holds the latest gradient color pair as observable LiveData. setGradientColors wraps both colors
 * in a GradientBackground and publishes it, and views observe it through getGradientBackground.
 */
package com.cylara.commonui.components.ui.main.helper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Log2;

public class GradientBackgroundEvent {

    private MutableLiveData<GradientBackground> gradientBackground;

    public GradientBackgroundEvent() {

        gradientBackground = new MutableLiveData<>();
    }

    public LiveData<GradientBackground> getGradientBackground() {
        Log2.verbose("Gradient-EventEmitter", "[getGradientBackground] #gradient; no args");
        return gradientBackground;
    }

    public void setGradientColors(int startColor, int endColor) {
        Log2.verbose("Gradient-EventEmitter", "[setGradientBackgroundColors] #gradient; start: %s, end: %s", startColor, endColor);
        // LiveData.setValue must run on the main thread.
        gradientBackground.setValue(new GradientBackground(startColor, endColor));
    }
}
