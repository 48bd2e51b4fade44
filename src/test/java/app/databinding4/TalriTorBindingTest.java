/*
 * Inflates the mobile premium shelf header, binds a shelf with a list title and a sponsor, and
 * checks that each lands in its own text view.
 */
package app.databinding4;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.nbcu.tve.bravotv.androidtv.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.talritor.TalriTor;
import app.talritor.TalriTorInfo;

/** The mobile premium shelf's header, inflated through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TalriTorBindingTest {

    @Test
    public void sectionTitleShowsTheListTitleAndSponsorTitleTheSponsor() {
        // Binding the inflated root gives the generated binding; the themed context lets the
        // layout resolve its theme attributes.
        TalriTorBinding binding = DataBindingUtil.bind(LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.adapter_section_premium_shelf_mobile, null, false));

        // Only the first and fourth info strings are non-empty and the item list is empty, so a
        // swapped mapping would show up as a wrong or blank text.
        binding.setShelf(new TalriTor(new TalriTorInfo("Top Picks", "", "", "Acme", "", ""), Collections.emptyList()));
        // Binding expressions only reach the views when pending bindings run, so without this call
        // the asserts would read stale text.
        binding.executePendingBindings();

        assertEquals("Top Picks", binding.sectionTitleView.getText().toString());
        assertEquals("Acme", binding.sponsorTitleView.getText().toString());
    }
}
