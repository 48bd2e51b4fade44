/*
 * Data-binding adapter that gives a ShelfRecyclerView its list of sections. On the first bind with
 * non-null sections, it asks the application, if it implements AdapterFactory, to create the
 * adapter. Later binds only swap the new items into the existing adapter.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter;

import android.content.Context;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.adapter.AdapterFactory;
import com.cylara.commonui.components.base.adapter.MultiTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.data.model.api.bff.Section;
import com.cylara.nbctvapp.base.adapter.FocusElevationAdapter;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

public class BffShelfBindingAdapter {
    @SuppressWarnings("ParameterName")
    @BindingAdapter({"sections", "bffViewModel", "gardatixCoordinator"})
    public static <V extends BffViewModel> void bindSections(ShelfRecyclerView shelfRecyclerView,
                                                             List<Section> sections, V viewModel, GardatixCoordinator gardatixCoordinator) {
        // Null sections leave the view untouched, keeping any current adapter and items.
        if (sections == null) {
            return;
        }

        MultiTypeAdapter adapter = (FocusElevationAdapter) shelfRecyclerView.getAdapter();
        if (adapter == null) {
            Context applicationContext = shelfRecyclerView.getContext().getApplicationContext();
            if (applicationContext instanceof AdapterFactory) {
                shelfRecyclerView.setAdapter(((AdapterFactory) applicationContext)
                        .createAdapter(shelfRecyclerView, R.id.categoryItemListRecyclerView, sections, viewModel, gardatixCoordinator));
            }
        } else {
            // The view model and coordinator reach the adapter only when it is created; on this
            // path only the sections are replaced.
            adapter.replaceItemsCopied(sections);
        }
    }
}
