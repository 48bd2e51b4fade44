package com.cylara.data.model.api.bff.utils;

import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.SlideshowSection;

import java.util.Collections;
import java.util.List;

/**
 * Checks on BFF sections shared by the carousel bindings and the preview coordinator.
 */
public final class BffSectionUtils {

    private BffSectionUtils() {
    }

    public static boolean isSectionSlideshow(BffSection section) {
        return section instanceof SlideshowSection;
    }

    /**
     * A slideshow is shown only when its data holds at least one item.
     */
    public static boolean isSlideshowSectionValid(SlideshowSection section) {
        return section != null && section.getData() != null
                && section.getData().getItems() != null && !section.getData().getItems().isEmpty();
    }

    /**
     * The tiles of a shelf or a slideshow; other sections give an empty list.
     */
    public static List<Item> getItemsFromSection(BffSection section) {
        List<Item> items = null;
        if (section instanceof ShelfSection && ((ShelfSection) section).getData() != null) {
            items = ((ShelfSection) section).getData().getItems();
        } else if (section instanceof SlideshowSection && ((SlideshowSection) section).getData() != null) {
            items = ((SlideshowSection) section).getData().getItems();
        }
        return items != null ? items : Collections.<Item>emptyList();
    }
}
