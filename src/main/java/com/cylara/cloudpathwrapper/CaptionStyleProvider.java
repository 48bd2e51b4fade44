/*
 * Produces the closed-caption format for the player. It starts from white text at full opacity and
 * size 12, and each getFormat call re-reads the system captioning settings. If captioning is
 * enabled, it lays the user's colors, typeface and scaled size over the current format. Otherwise
 * it replaces the format with the settings stored in AppPrefs, or keeps the current one when none
 * are stored.
 */
package com.cylara.cloudpathwrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import analytics3.AppPrefs;

import com.cylara.cpc.core.model.ClosedCaptionsFormat;
import com.cylara.logic.model.AuthModel;
import com.cylara.logic.model.CaptionSettings;

public class CaptionStyleProvider {
    private static final int DEFAULT_FONT_SIZE = 12;
    Context context;
    ClosedCaptionsFormat format;

    private CaptionStyleProvider(Context context){
        this.context = context;
        // The background color is not set here, so it keeps ClosedCaptionsFormat's own defaults
        // until a later style supplies one.
        format = new ClosedCaptionsFormat();
        format.fontSize = DEFAULT_FONT_SIZE; //default font size
        format.fontColorB = 0xff;
        format.fontColorR = 0xff;
        format.fontColorG = 0xff;
        format.textOpacity = 100;
        format.bgOpacity = 100;
    }

    /**
     * Builds a new format from stored settings. Both color objects must be non-null because their
     * components are read directly, and opacities and size are copied without conversion.
     */
    private static ClosedCaptionsFormat createFormatFromConfig(CaptionSettings captionSettings) {
        ClosedCaptionsFormat format = new ClosedCaptionsFormat();
        AuthModel backgroundColor = captionSettings.getBackgroundColor();
        AuthModel textColor = captionSettings.getTextColor();
        format.fontColorB = textColor.getBlue();
        format.fontColorR = textColor.getRed();
        format.fontColorG = textColor.getGreen();
        format.textOpacity = captionSettings.getTextOpacity();

        format.bgColorB = backgroundColor.getBlue();
        format.bgColorR = backgroundColor.getRed();
        format.bgColorG = backgroundColor.getGreen();
        format.bgOpacity = captionSettings.getBackgroundOpacity();

        format.fontStyle = captionSettings.getFontStyle();
        format.fontSize = captionSettings.getFontSize();
        return format;
    }

    public static CaptionStyleProvider create(Context context){
        return new CaptionStyleProvider(context);
    }

    @TargetApi(21)
    private void applySystemCaptionStyle(Context context) {
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        // Colors are overwritten only when the user style defines them; otherwise the values from
        // construction or from an earlier call stay in place.
        if (captioningManager != null && captioningManager.isEnabled()) {
            if (captioningManager.getUserStyle().hasBackgroundColor()) {
                int bgColor = captioningManager.getUserStyle().backgroundColor;
                format.bgColorB = Color.blue(bgColor);
                format.bgColorR = Color.red(bgColor);
                format.bgColorG = Color.green(bgColor);
                // Turns alpha 0–255 into a percentage truncated toward zero: alpha 128 gives
                // 128/255 × 100 ≈ 50.2, stored as 50.
                format.bgOpacity = (int) (((float) Color.alpha(bgColor) / 0xff) * 100);
            }

            if (captioningManager.getUserStyle().hasForegroundColor()) {
                int fontColor = captioningManager.getUserStyle().foregroundColor;
                format.fontColorB = Color.blue(fontColor);
                format.fontColorR = Color.red(fontColor);
                format.fontColorG = Color.green(fontColor);
                format.textOpacity = (int) (((float) Color.alpha(fontColor) / 0xff) * 100);
            }
            format.fontStyle = captioningManager.getUserStyle().getTypeface();

            //Retrieve user preference for CC size from system and calculate font size
            float systemFontScale = captioningManager.getFontScale();
            // Scales the default size, so repeated calls give the same result: 12 at scale 1.5
            // gives 18.
            format.fontSize = (int) (DEFAULT_FONT_SIZE * systemFontScale);
        }else {
            applyDefaultCaptionStyle();
        }
    }

    /**
     * System captioning is unavailable or disabled.
     * Apply the stored caption settings, if any.
     */
    private void applyDefaultCaptionStyle() {
        CaptionSettings captionSettings = AppPrefs.getClosedCaptionSettings();
        if (captionSettings != null) {
            format = createFormatFromConfig(captionSettings);
        }
        //otherwise the current format is kept
    }

    public ClosedCaptionsFormat getFormat(){
        // The format is recomputed on every call. On the system path it is changed in place, so an
        // object returned earlier can change; on the stored-settings path a new object replaces
        // it.
        applySystemCaptionStyle(context);
        return format;
    }
}
