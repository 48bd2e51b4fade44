/*
 * Backs a caption style settings screen by holding one CaptionStyle, taken from PreferencesStore
 * or built from the color list when none is stored, and editing it as font, size, opacity and
 * color inputs arrive, raising change notifications after each edit. Picking a color takes two
 * steps: showColorDialog records whether text or background is being edited and opens a
 * SettingsColorDialogFragment, then selectColor applies the choice to that target and closes the
 * dialog. Nothing is persisted until saveSettings runs.
 */
package com.cylara.commonui.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.cylara.commonui.ArrayIds;
import com.cylara.commonui.CommonUiIds;
import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity;
import com.cylara.commonui.fragment.SettingsColorDialogFragment;
import com.cylara.commonui.messages.ColorChangeMessage;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import com.cylara.logic.model.CaptionStyle;
import com.cylara.logic.model.ColorOption;
import com.squareup.otto.Subscribe;

import java.util.List;

public class CaptionStyleViewModel extends BaseViewModel
{
	protected CaptionStyle captionStyle;
	protected List<ColorOption> colorOptions;
	protected Context context;
	private SettingsColorDialogFragment dialogFragment;
	/**
	 * Which part a picked color goes to: true for the text, false for the background; set by
	 * showColorDialog and read by applyColor.
	 */
	private boolean textColorSelected;

	public CaptionStyleViewModel(Context context)
	{
		this.context = context;
		// Must be loaded before loadSettings, since the fallback style is built from this list.
		colorOptions = ColorOption.getCaptionsFromResources(context, ArrayIds.colors_items, ArrayIds.colors_values);
		loadSettings();
	}

	private void updateColorPreview(boolean textColorSelected)
	{
		// Selects the color the style already has; through selectColor this also reapplies it
		// unchanged and dismisses any dialog still referenced.
		ColorOption option = textColorSelected ? captionStyle.getTextColor() : captionStyle.getBackgroundColor();
		selectColor(option);
	}

	@NonNull
	private SeekBarBindingAdapter.OnProgressChanged createProgressListener(final boolean text)
	{
		return (seekBar, progress, fromUser) -> {
            // The seek bar progress is stored as the opacity unchanged, so a thumb at 40 gives an
            // opacity of 40, while isDefaultSettings treats 100 as the default.
            if (text)
                captionStyle.setTextOpacity(progress);
            else
                captionStyle.setBackgroundOpacity(progress);
            notifyChange();
        };
	}

	private void loadSettings()
	{
		captionStyle = PreferencesStore.getClosedCaptionsSettings();

		if (captionStyle == null)
		{
			captionStyle = CaptionStyle.newInstance(colorOptions);
		}
	}

	private void applyColor(final ColorOption colorOption)
	{
		if (textColorSelected)
		{
			captionStyle.setTextColor(colorOption);
		}
		else
		{
			captionStyle.setBackgroundColor(colorOption);
		}
		notifyPropertyChanged(CommonUiIds.captionStyle);
	}

	public void setFont(final Typeface fontResource)
	{
		captionStyle.setFontStyle(fontResource);
		notifyPropertyChanged(CommonUiIds.captionStyle);
		notifyChange();
	}

	public void dismissDialog()
	{
		if (dialogFragment != null)
		{
			dialogFragment.dismiss();
		}
	}

	@Bindable
	public int getBackgroundOpacity()
	{
		return captionStyle.getBackgroundOpacity();
	}

	public List<ColorOption> getColorOptions()
	{
		return colorOptions;
	}

	public String getColorName2(final boolean text)
	{
		if (text)
			return captionStyle.getTextColor().getColorName();
		else
			return captionStyle.getBackgroundColor().getColorName();
	}

	public int getColorValue2(final boolean text)
	{
		if (text)
			return captionStyle.getTextColor().getColorValue();
		else
			return captionStyle.getBackgroundColor().getColorValue();
	}

	public int getFontSize()
	{
		return captionStyle.getFontSize();
	}

	@Bindable
	public int getTextOpacity()
	{
		return captionStyle.getTextOpacity();
	}

	public Typeface getFontStyle()
	{
		return captionStyle.getFontStyle();
	}

	@Bindable
	public boolean isDefaultSettings()
	{
		// Compares every setting with its default; the color list needs at least two entries,
		// index 0 standing for the default text color and index 1 for the default background,
		// matched by color value only.
		return getFontSize() == captionStyle.getDefaultTextSize()
		        && getFontStyle().equals(Typeface.SANS_SERIF)
		        && getTextOpacity() == 100
		        && getBackgroundOpacity() == 100
		        && getColorValue2(true) == getColorOptions().get(0).getColorValue()
		        && getColorValue2(false) == getColorOptions().get(1).getColorValue();
	}

	public boolean isFontSize(final int fontSize)
	{
		return captionStyle.getFontSize() == fontSize;
	}

	public boolean isFontStyle(final Typeface fontStyle)
	{
		return fontStyle != null && captionStyle.getFontStyle() != null && captionStyle.getFontStyle().equals(fontStyle);
	}

	public SeekBarBindingAdapter.OnProgressChanged getBackgroundProgressListener()
	{
		return createProgressListener(false);
	}

	public SeekBarBindingAdapter.OnProgressChanged getTextProgressListener()
	{
		return createProgressListener(true);
	}

	public void resetDefaults()
	{
		captionStyle.setupDefaultConfig(colorOptions);
		notifyChange();
	}

	public void saveSettings()
	{
		// The only write to PreferencesStore; edits made before this call exist only in memory.
		PreferencesStore.setClosedCaptionsSettings(captionStyle);
	}

	public void selectColor(final ColorOption selectedColor)
	{
		for (ColorOption colorOption : colorOptions)
		{
			// Each option's selected flag is reset, so only options equal to the chosen one stay
			// marked.
			colorOption.setSelected(selectedColor.equals(colorOption));
		}
		notifyPropertyChanged(CommonUiIds.captionStyle);

		applyColor(selectedColor);
		dismissDialog();
		notifyChange();
	}

	public void showColorDialog(final boolean textColorSelected)
	{
		// The flag must be set before updateColorPreview, because applyColor reads it to decide
		// which color to write.
		this.textColorSelected = textColorSelected;
		updateColorPreview(textColorSelected);

		FragmentManager fm = null;
        // Only these two activity types yield a fragment manager; for any other context no dialog
        // is shown.
        if (context instanceof Activity)
        {
            if (context instanceof ToolBarActivity)
                fm = ((ToolBarActivity) context).getSupportFragmentManager();
            else if (context instanceof ToolbarBindingActivity)
                fm = ((ToolbarBindingActivity) context).getSupportFragmentManager();
        }

        if (fm != null)
        {
            dialogFragment = SettingsColorDialogFragment.newInstance(CaptionStyleViewModel.this);
            dialogFragment.setRetainInstance(true);
            dialogFragment.show(fm, "fragment_edit_color");
        }
	}

	public void setFontSize(final int fontSize)
	{
		captionStyle.setFontSize(fontSize);
		notifyPropertyChanged(CommonUiIds.captionStyle);
		notifyChange();
	}

	@Subscribe
	public void updateColor(final ColorChangeMessage message)
	{
	}
}
