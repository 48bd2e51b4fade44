/*
 * Inflates the network-not-included layout, binds it through DataBindingUtil, and checks that the
 * binding's title and message fields point at the views with ids title and
 * contact_provider_message.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The network-not-included screen's layout, bound through DataBindingUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkNotIncludedBindingTest {

    @Test
    public void titleAndMessageTextsShowInTheirOwnViews() {
        // The themed wrapper lets the layout resolve theme attributes, and the null parent leaves
        // the root detached.
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.network_not_included_activity, null, false);
        // Binding the already inflated root gives the generated binding for this layout.
        NetworkNotIncludedBinding binding = DataBindingUtil.bind(root);

        binding.titleView.setText("Title");
        binding.messageView.setText("Message");

        // Reading the views by id, and not through the binding, checks that each field maps to the
        // right view.
        assertEquals("Title", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("Message", ((TextView) root.findViewById(R.id.contact_provider_message)).getText().toString());
    }
}
