/*
 * Binds slide items of a brand carousel into their data-binding layout. accepts claims only
 * SlideItem data. bind then fills each row's binding with the item, an ItemData pairing it with
 * its position, and the slide list and lead dimension calculator from the view model given at
 * construction, so every row shares those two values.
 */
package com.cylara.commonui.components.ui.brands.carousel;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;

import events.EventHandler;
import binder.ItemBinder;
import events.ItemData;

/**
 * Adapter to map between {@link BffSlideLeadItemViewModel} data and the carousel binder
 */
public class CarouselItemTypeAdapter implements ItemBinder<ViewDataBinding, Item>, adapter.RecyclerBindableItem<ViewDataBinding, Item> {
    private BffSlideLeadItemViewModel viewModel;

    public CarouselItemTypeAdapter(BffSlideLeadItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutRes() {
        return ResourceIds2.bff_brand_slideshow_item;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // A LinearSnapHelper makes a fling or drag settle with one item centred instead of
        // stopping between items.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void bind(ViewDataBinding binding, Item data, EventHandler<Item> handler, int position) {
        binding.setVariable(BR.item, data);
        // The cast relies on accepts, which returns true only for SlideItem.
        binding.setVariable(BR.itemData, new ItemData<>((SlideItem) data, position));
        binding.setVariable(BR.slides, viewModel.getSlides());
        binding.setVariable(BR.leadDimensionCalculator, viewModel.getLeadDimensionCalculator());
    }

    @Override
    public boolean accepts(Item data) {
        return data instanceof SlideItem;
    }
}
