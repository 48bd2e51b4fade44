/*
 * Inflates the alert dialog layout through DataBindingUtil and feeds it AlertDialogFragment
 * inputs. One test checks that each text in the input reaches its own view. The other checks that
 * an empty or null text hides its view, while a set positive label keeps its button visible.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.cylara.lib.android.ui.dialog.AlertDialogFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import resourceids.LayoutIds;

/** The alert dialog's layout, inflated through DataBindingUtil as AlertDialogFragment does it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogBindingImplTest {

    /**
     * Each test calls this for a fresh binding; the themed context resolves theme attributes and
     * the null parent leaves the root detached.
     */
    private static DialogBinding inflate() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_alert_dialog, null, false);
    }

    @Test
    public void dialogShowsItsInputOnTheBoundViews() {
        DialogBinding binding = inflate();
        // The generated implementation has to come back, since the layout's bindings under test
        // live in it.
        assertTrue(binding instanceof DialogBindingImpl);

        // The four strings are title, message, positive label and negative label in that order;
        // the other values aren't asserted here.
        binding.setData(new AlertDialogFragment.Input(7, true, "Sign out?", "You will need to sign in again.",
                "Sign out", "Cancel", null, null));
        // The input reaches the views only after pending bindings run.
        binding.executePendingBindings();

        assertEquals("Sign out?", binding.titleView.getText().toString());
        assertEquals("You will need to sign in again.", binding.messageView.getText().toString());
        assertEquals("Sign out", binding.positiveButton.getText().toString());
        assertEquals("Cancel", binding.negativeButton.getText().toString());
    }

    @Test
    public void emptyOrMissingTextsHideTheirViews() {
        DialogBinding binding = inflate();

        // An empty title and a null message cover both kinds of missing text; the negative label
        // is null as well.
        binding.setData(new AlertDialogFragment.Input(7, false, "", null, "OK", null, null, null));
        binding.executePendingBindings();

        assertEquals(View.GONE, binding.titleView.getVisibility());
        assertEquals(View.GONE, binding.messageView.getVisibility());
        // Only the positive label is set, so its button alone stays visible.
        assertEquals(View.VISIBLE, binding.positiveButton.getVisibility());
        assertEquals(View.GONE, binding.negativeButton.getVisibility());
    }
}
