/*
 * Binds a list of sections to a RecyclerView from a layout attribute. On the first call there is
 * no adapter yet, so it asks the application context, when that context implements AdapterFactory,
 * to build one from the sections, the view model and that model's coordinator, and it also sets a
 * fixed size and a vertical linear layout. Later calls reuse the adapter and give it the new list.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import android.content.Context;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.adapter.AdapterFactory;
import com.cylara.commonui.components.base.adapter.MultiTypeAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Section;

import java.util.List;

public class BffSectionsBindingAdapter {

    /**
     * With requireAll = false, either attribute may be absent. bffViewModel can then be null, and
     * no coordinator is passed to the adapter in that case.
     */
    @BindingAdapter(requireAll = false, value = {"sections", "bffViewModel"})
    public static  <V extends BffViewModel> void bindSections(RecyclerView view, List<Section> sections, V bffViewModel) {
        // A null list returns at once and leaves any items already shown in place.
        if (sections == null) return;
        // Any adapter already set is assumed to be a MultiTypeAdapter; another adapter type makes
        // this cast throw ClassCastException.
        MultiTypeAdapter adapter = (MultiTypeAdapter) view.getAdapter();
        if (adapter == null) {
            Context context = view.getContext().getApplicationContext();
            // If the application context is not an AdapterFactory, no adapter is set, so the next
            // call finds none and tries again.
            if (context instanceof AdapterFactory) {
                AdapterFactory adapterFactory = (AdapterFactory) context;
                view.setAdapter(adapterFactory.createAdapter(view, -1, sections, bffViewModel,
                        bffViewModel == null ? null : bffViewModel.getCoordinator()));
                view.setHasFixedSize(true);
                view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
            }
        } else {
            adapter.replaceItemsCopied(sections);
        }
    }
}
