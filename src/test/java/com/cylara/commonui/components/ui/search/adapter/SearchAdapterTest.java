/*
 * Builds view holders from a SearchAdapter created with a null constructor argument, one for the
 * show-episodes view type and one for the show-clips view type of AlgoliaHit. It checks that each
 * view holder comes with a binding.
 */
package com.cylara.commonui.components.ui.search.adapter;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.FrameLayout;

import com.cylara.logic.model.AlgoliaHit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchAdapterTest {

    @Test
    public void showHitsWithEpisodesOrClipsGetABoundViewHolder() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        SearchAdapter adapter = new SearchAdapter(null);

        // createViewHolder is RecyclerView.Adapter's public entry point and calls
        // onCreateViewHolder for the given type. The FrameLayout serves as the parent the layouts
        // inflate against.
        assertNotNull(adapter.createViewHolder(parent, AlgoliaHit.TYPE_SHOW_EPISODES).getBinding());
        assertNotNull(adapter.createViewHolder(parent, AlgoliaHit.TYPE_SHOW_CLIPS).getBinding());
    }
}
