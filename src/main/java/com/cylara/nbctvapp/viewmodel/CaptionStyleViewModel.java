/*
 * Presents caption text and background colour choices as two lists, each built from the same pair
 * of colour resource arrays. On construction and on reset, the entry whose colour value equals the
 * saved setting is marked selected in each list. Bus updates carry a profile and a flag: true
 * updates the text list and the text colour setting, false updates the background ones. Opacity is
 * stored as a percent and compared exactly, and saving or closing finishes the hosting activity.
 */
package com.cylara.nbctvapp.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.Bindable;

import session.WrappedProfile;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;
import com.cylara.logic.model.AuthModel;
import com.nbcu.tve.bravotv.androidtv.R;

import com.squareup.otto.Subscribe;

import java.util.List;

public class CaptionStyleViewModel extends SettingsColorViewModel{
    private List<AuthModel> backgroundColors;
    private List<AuthModel> textColors;

    public CaptionStyleViewModel(Context context) {
        super(context);
        loadColors();
    }

    @Bindable
    public List<AuthModel> getTextColors() {
        return textColors;
    }

    @Bindable
    public List<AuthModel> getBackgroundColors() {
        return backgroundColors;
    }

    /**
     * Returns the first selected text colour entry, or null when none is selected.
     */
    @Bindable
    public AuthModel getSelectedTextColor() {
        AuthModel result = null;
        for (AuthModel ap : textColors) {
            if (ap.isSelected()) {
                result = ap;
                break;
            }
        }

        return result;
    }

    /**
     * Same search as getSelectedTextColor, over the background list.
     */
    @Bindable
    public AuthModel getSelectedBackgroundColor() {
        AuthModel result = null;
        for (AuthModel ap : backgroundColors) {
            if (ap.isSelected()) {
                result = ap;
                break;
            }
        }

        return result;
    }

    /**
     * Marks only the first entry whose value matches the stored text colour and does not clear
     * other entries. The notified id is the one updateColor uses for text changes.
     */
    private void applyTextSelection() {
        for (int i = 0; i < textColors.size(); i++) {
            AuthModel ap = textColors.get(i);
            if (ap.getColorValue() == settings.getTextColor().getColorValue()) {
                ap.setSelected(true);
                break;
            }
        }
        notifyPropertyChanged(269);
    }

    private void applyBackgroundSelection() {
        for (int i = 0; i < backgroundColors.size(); i++) {
            AuthModel ap = backgroundColors.get(i);
            if (ap.getColorValue() == settings.getBackgroundColor().getColorValue()) {
                ap.setSelected(true);
                break;
            }
        }

        notifyPropertyChanged(268);
    }

    /**
     * Both lists are rebuilt by separate calls on the same resource arrays, then selection is
     * reapplied from the current settings.
     */
    public void loadColors() {
        textColors = AuthModel.getCaptionsFromResources(context, R.array.colors_items, R.array.colors_values);

        backgroundColors = AuthModel.getCaptionsFromResources(context, R.array.colors_items, R.array.colors_values);

        applyTextSelection();
        applyBackgroundSelection();
    }

    @Override
    @Subscribe
    public void updateColor(WrappedProfile colorWrapper) {
        List<AuthModel> apList;

        if (colorWrapper.isEnabled()) {
            apList = textColors;
        } else {
            apList = backgroundColors;
        }

        // Every entry in the chosen list is set or cleared by comparing colour values, so entries
        // with equal values would all end up selected.
        for (AuthModel ap : apList) {
            ap.setSelected((ap.getColorValue() == colorWrapper.getProfile().getColorValue()));
        }

        // The chosen profile is written to settings, and the same property id used by the matching
        // apply method is notified.
        if (colorWrapper.isEnabled()) {
            settings.setTextColor(colorWrapper.getProfile());
            notifyPropertyChanged(269);
        } else {
            settings.setBackgroundColor(colorWrapper.getProfile());
            notifyPropertyChanged(268);
        }
    }

    @Override
    public void resetToDefaults() {
        // Restores default settings from colorOptions, rebuilds and reselects both lists, then
        // notifies every bound property.
        settings.setupDefaultConfig(colorOptions);
        loadColors();
        notifyChange();
    }

    public void applyBackgroundOpacity(int percent) {
        settings.setBackgroundOpacity(percent);
        notifyChange();
    }

    public void applyTextOpacity(int percent) {
        settings.setTextOpacity(percent);
        notifyChange();
    }

    /**
     * True only when the stored opacity equals percent exactly, with no rounding.
     */
    public boolean isBackgroundOpacitySelected(int percent) {
        return settings.getBackgroundOpacity() == percent;
    }

    public boolean isTextOpacitySelected(int percent) {
        return settings.getTextOpacity() == percent;
    }

    /**
     * context must be an Activity. The settings are saved through the parent class before the
     * activity finishes.
     */
    @Override
    public void saveSettings() {
        super.saveSettings();
        ((Activity) context).finish();
    }

    /**
     * Finishes without saving. Changes already written to settings by updateColor or the opacity
     * setters are not reverted here.
     */
    public void close() {
        ((Activity) context).finish();
    }
}
