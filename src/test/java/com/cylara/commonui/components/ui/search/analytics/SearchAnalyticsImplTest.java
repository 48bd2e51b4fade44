/*
 * Calls trackSearchResults with a null first argument and most optional values null, and fails
 * only if the call throws.
 */
package com.cylara.commonui.components.ui.search.analytics;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchAnalyticsImplTest {

    @Test
    public void aResultClickWithoutAnObjectIdIsTracked() {
        // Going by the test name, the leading null is the object id. The two 1s and the label
        // strings fill the other positions of a single result click.
        new SearchAnalyticsImpl(RuntimeEnvironment.getApplication()).trackSearchResults(null, 1, 1,
                "Search Results", "Show", "Show", "Title", null, null, null, null, "Brand", null, null, null,
                null, null);
    }
}
