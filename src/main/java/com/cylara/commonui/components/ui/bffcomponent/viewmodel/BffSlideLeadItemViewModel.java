package com.cylara.commonui.components.ui.bffcomponent.viewmodel;

import com.cylara.commonui.components.ui.brands.inject.LeadDimensionCalculator;
import com.cylara.data.model.api.bff.SlideItem;

import events.EventHandler;

/**
 * Exposes the state needed to bind lead slide items.
 */
public interface BffSlideLeadItemViewModel {
    /**
     * Click stream for lead slides.
     */
    EventHandler<SlideItem> getSlides();
    LeadDimensionCalculator getLeadDimensionCalculator();
    /**
     * When false, lead slides are not meant to be shown.
     */
    boolean isLeadEnabled();
}
