/*
 * Inflates the mobile marketing module card and the TV marketing section and binds each to the
 * same module. The mobile card must show the primary CTA state's playlist count in its playlist
 * row and tint its first CTA button with that state's colour. The TV section must show the same
 * count. The secondary CTA state is default-built.
 */
package app.marketing.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding7.MarketingSectionBinding;
import app.res4.LayoutResources;
import marketing.CtaButtonState;
import marketing.GradientColor;
import marketing.ImageSize;
import marketing.MarketingModule;
import resources.LayoutIds;

/** The mobile marketing module card and its call-to-action row, inflated through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarketingModuleBindingTest {

    /**
     * A single image size fills every image slot and most strings stay empty, since only the
     * CTA-driven views are asserted on.
     */
    private static MarketingModule module() {
        ImageSize size = new ImageSize(100, 50, 2f);
        // an opaque colour is a negative int; the playlist holds 3 items
        CtaButtonState cta = new CtaButtonState(true, 0xFF336699, "Watch", 3, false);
        return new MarketingModule("", "", size, "", size, "Logo", false, "", "", size, "",
                "Description", 0xFFFFFFFF, false, "", 0xFF000000, null, "", new GradientColor(0, 0), cta, new CtaButtonState(), "Module");
    }

    /**
     * The themed context lets layouts resolve theme attributes; the null parent keeps each root
     * detached.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layoutId, null, false);
    }

    @Test
    public void thePlaylistRowShowsTheCtasPlaylistCountAndTheButtonTakesItsColour() {
        View root = inflate(LayoutIds.adapter_section_marketing_module_mobile);
        // bind ties the binding to the root, so getBinding on the next line returns that same
        // instance.
        assertTrue(DataBindingUtil.bind(root) instanceof MarketingModuleBinding);
        MarketingModuleBinding binding = DataBindingUtil.getBinding(root);

        binding.setViewModel(module());
        binding.executePendingBindings();

        assertEquals(View.VISIBLE, binding.playlistLayout.getVisibility());
        // The text is a fixed prefix followed by the CTA state's playlist count.
        assertEquals("Marketing module playlist 3", binding.playlistTitle.getText().toString());
        // The CTA row is an included layout, whose first child is taken as the primary button.
        View primaryButton = ((ViewGroup) binding.ctaSection.getRoot()).getChildAt(0);
        // The CTA colour arrives as a background tint, so the tint list's default colour is
        // compared.
        assertEquals(0xFF336699, primaryButton.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void theTvSectionShowsTheCtasPlaylistCount() {
        // The TV section layout id comes from a different resource class, and this binding takes
        // the module through setItem.
        MarketingSectionBinding binding = DataBindingUtil.bind(inflate(LayoutResources.adapter_section_marketing_module_tv_section));

        binding.setItem(module());
        binding.executePendingBindings();

        // On TV the count is read from the duration view, with the button row visible.
        assertEquals(View.VISIBLE, binding.buttonRow.getVisibility());
        assertEquals("Marketing module playlist 3", binding.durationView.getText().toString());
    }
}
