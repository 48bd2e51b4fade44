/*
 * Keeps the closed-caption settings edited on a settings screen: font size, font style, text and
 * background colour, and the opacity of each. The constructor loads the colour choices from array
 * resources, then takes the stored CaptionSettings or builds a new one from those choices.
 * Bindable getters read the shared settings object, and each setter writes to it and calls
 * notifyChange or notifyPropertyChanged so the bound views redraw. Colour edits follow a set
 * order: showColorDialog records whether text or background is being edited, and then selectColor
 * from the dialog applies the choice to that side. Changes live only in memory until saveSettings
 * writes them back.
 */
package com.cylara.commonui.viewmodel;

import app.resources3.ArrayIds;
import app.resources3.BR;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.fragment.SettingsColorDialogFragment;
import com.cylara.logic.model.AuthModel;
import com.cylara.logic.model.CaptionSettings;

import analytics3.AppPrefs;
import session.WrappedProfile;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SettingsColorViewModel extends BaseViewModel {
    /**
     * Says which side selectColor writes to. It starts as false, so a selection made before any
     * showColorDialog goes to the background colour.
     */
    private boolean editingText;

    protected Context context;

    protected CaptionSettings settings;

    protected List<AuthModel> colorOptions;

    private SettingsColorDialogFragment colorDialog;

    public SettingsColorViewModel(Context context) {
        this.context = context;

        // Must run before initSettings, because CaptionSettings.newInstance needs the colour list
        // when nothing is stored.
        colorOptions = AuthModel.getCaptionsFromResources(
                context, ArrayIds.colors_items, ArrayIds.colors_values
        );

        initSettings();
    }

    private void applyStoredColor(boolean editingText) {
        // Marks the side's current colour as selected before the dialog opens. It goes through
        // selectColor, which also writes the same colour back and closes any open dialog.
        AuthModel currentColor = editingText ? settings.getTextColor() : settings.getBackgroundColor();
        selectColor(currentColor);
    }

    @NonNull
    private SeekBarBindingAdapter.OnProgressChanged createOpacityListener(boolean forText) {
        // Each call makes a new listener that writes the progress straight into settings;
        // notifyChange then refreshes every binding, including the bindable opacity getters.
        return new SeekBarBindingAdapter.OnProgressChanged() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (forText) {
                    settings.setTextOpacity(progress);
                } else {
                    settings.setBackgroundOpacity(progress);
                }
                notifyChange();
            }
        };
    }

    private void initSettings() {
        settings = AppPrefs.getClosedCaptionSettings();

        // With nothing stored, a new settings object is built from the colour options instead of
        // being left null.
        if (settings == null) {
            settings = CaptionSettings.newInstance(colorOptions);
        }
    }

    private void applyColor(AuthModel option) {
        if (editingText) {
            settings.setTextColor(option);
        } else {
            settings.setBackgroundColor(option);
        }
        // Only the default-state flag is refreshed here; the callers follow with a full
        // notifyChange.
        notifyPropertyChanged(BR.defaultConfig);
    }

    public void applyFont(Typeface style) {
        settings.setFontStyle(style);
        notifyPropertyChanged(BR.defaultConfig);
        notifyChange();
    }

    public void dismissColorDialog() {
        if (colorDialog != null) {
            colorDialog.dismiss();
        }
    }

    @Bindable
    public int getBackgroundOpacity() {
        return settings.getBackgroundOpacity();
    }

    public List<AuthModel> getColorOptions() {
        return colorOptions;
    }

    /**
     * true reads the text colour and false the background colour; getColorValue2 uses the same
     * switch.
     */
    public String getColorName2(boolean forText) {
        return forText ? settings.getTextColor().getColorName()
                : settings.getBackgroundColor().getColorName();
    }

    public int getColorValue2(boolean forText) {
        return forText ? settings.getTextColor().getColorValue()
                : settings.getBackgroundColor().getColorValue();
    }

    public int getFontSize() {
        return settings.getFontSize();
    }

    @Bindable
    public int getTextOpacity() {
        return settings.getTextOpacity();
    }

    public Typeface getFontStyle() {
        return settings.getFontStyle();
    }

    @Bindable
    public boolean isDefaultConfig() {
        // Counts as default only when all six values match: the default text size, SANS_SERIF,
        // opacity 100 for text and for background, text colour equal to option 0, and background
        // colour equal to option 1. Say the options are white then black: white text on black at
        // full opacity with the default font gives true. The list needs at least two entries.
        return getFontSize() == settings.getDefaultTextSize() &&
                getFontStyle().equals(Typeface.SANS_SERIF) &&
                getTextOpacity() == 100 &&
                getBackgroundOpacity() == 100 &&
                getColorValue2(true) == getColorOptions().get(0).getColorValue() &&
                getColorValue2(false) == getColorOptions().get(1).getColorValue();
    }

    public boolean isFontSizeSelected(int fontSize) {
        return settings.getFontSize() == fontSize;
    }

    public boolean isFontStyleSelected(Typeface font) {
        // A null font, or no stored style, counts as not selected instead of being compared.
        return (font != null && settings.getFontStyle() != null &&
                (settings.getFontStyle().equals(font)));
    }

    public SeekBarBindingAdapter.OnProgressChanged getBackgroundOpacityListener() {
        return createOpacityListener(false);
    }

    public SeekBarBindingAdapter.OnProgressChanged getTextOpacityListener() {
        return createOpacityListener(true);
    }

    public void resetToDefaults() {
        // settings sets the defaults itself from the colour list; notifyChange then redraws every
        // bound control.
        settings.setupDefaultConfig(colorOptions);
        notifyChange();
    }

    public void saveSettings() {
        // The only place settings reach AppPrefs; leaving the screen without calling this keeps
        // the stored values as they were.
        AppPrefs.setClosedCaptionSettings(settings);
    }

    @Subscribe
    public void updateColor(WrappedProfile wrappedProfile) {
    }

    public void selectColor(AuthModel colorOption) {
        for (AuthModel option : colorOptions) {
            // Selection uses equals, so each option that equals colorOption is marked selected and
            // all others are cleared.
            option.setSelected(colorOption.equals(option));
        }
        notifyPropertyChanged(BR.defaultConfig);

        applyColor(colorOption);
        // Closes the dialog after the colour is applied, so picking a colour ends the dialog.
        dismissColorDialog();
        notifyChange();
    }

    public void showColorDialog(boolean forText) {
        editingText = forText;
        applyStoredColor(editingText);

        FragmentManager manager = null;

        // A fragment manager is only found for these two activity types. With any other context no
        // dialog opens, but editingText and the stored-colour selection have still been set.
        if (context instanceof Activity) {
            if (context instanceof ToolBarActivity) {
                manager = ((ToolBarActivity) context).getSupportFragmentManager();
            } else if (context instanceof ToolbarBindingActivity) {
                manager = ((ToolbarBindingActivity) context).getSupportFragmentManager();
            }
        }

        if (manager != null) {

            colorDialog = SettingsColorDialogFragment.newInstance(this);
            // The dialog fragment is retained across configuration changes, which keeps its
            // reference to this view model.
            colorDialog.setRetainInstance(true);
            colorDialog.show(manager, "fragment_edit_color");
        }
    }

    public void setFontSize(int fontSize) {
        settings.setFontSize(fontSize);
        notifyPropertyChanged(BR.defaultConfig);
        notifyChange();
    }
}
