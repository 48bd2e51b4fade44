/*
 * Binds slide items to the hero image layout, pairing each item with the list position seen when
 * the list last asked whether it accepts a slide.
 */
package com.cylara.commonui.components.ui.home.adapter;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;

import java.util.List;

import events.EventHandler;
import binder.PositionalItemBinder;
import events.ItemData;

import gardatix.coordinator.Coordinator;

public class SydaRoHeroImageTypeAdapter implements PositionalItemBinder<ViewDataBinding, Item> {

    /**
     * Written by accepts and read by bind, so bind relies on accepts having just run for the same
     * item; it stays -1 until a slide is accepted.
     */
    private int lastPosition = -1;
    private Coordinator carouselListener;
    private List<CarouselScrollPageData> carouselPages;

    @Override
    public int getLayoutRes() {
        return ResourceIds2.dynamic_lead_hero_image_item;
    }

    @Override
    public void bind(final ViewDataBinding itemBinding, final Item item, final EventHandler<Item> eventHandler) {
        // The cast holds because accepts only admits SlideItem, and the item is bound both as is
        // and wrapped with the remembered position.
        SlideItem slideItem = (SlideItem) item;
        itemBinding.setVariable(BR.item, item);
        itemBinding.setVariable(BR.itemData, new ItemData<SlideItem>(slideItem, lastPosition));

        itemBinding.setVariable(BR.eventHandler, eventHandler);
    }

    @Override
    public boolean accepts(Item item, int position) {
        // Any other item is rejected and leaves the stored position unchanged.
        if (item instanceof SlideItem) {
            lastPosition = position;
            return true;
        }
        return false;
    }

    public void setPages(List<CarouselScrollPageData> carouselPages) {
        this.carouselPages = carouselPages;
    }

    public void setCarouselListener(Coordinator carouselListener) {
        this.carouselListener = carouselListener;
    }

}
