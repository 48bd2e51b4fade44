/*
 * Binding the same text and suffix twice on one TextView must leave the suffix shown once,
 * upper-cased, after the text.
 */
package app.binding4;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The text binding adapters on a text view that is bound again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextBindingsTest {

    @Test
    public void textWithSuffixShowsOnceWhenBoundAgain() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());

        // The second identical call repeats the first on the same view; if the adapter built on
        // the view's current text instead of replacing it, the suffix would show twice.
        TextBindings.setTextWithSuffix(view, "Season", "new");
        TextBindings.setTextWithSuffix(view, "Season", "new");

        // The expected text joins text and suffix with one space and upper-cases the suffix.
        assertEquals("Season NEW", view.getText().toString());
    }
}
