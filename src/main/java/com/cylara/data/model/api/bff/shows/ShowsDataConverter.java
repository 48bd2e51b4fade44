/*
 * Turns a list of BFF sections into a ShowsData, looking only at the first section. A brand dim
 * overlay yields its brand tiles plus its selectable groups split by kind, while a bare links or
 * lazy-links section becomes a one-entry group. The labels of the first links section then key a
 * grid of that section's show sections.
 */
package com.cylara.data.model.api.bff.shows;

import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.BrandDimOverlayBinding;
import com.cylara.data.model.api.bff.BrandDimOverlayData;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.CategoryData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.LazyLinks;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.data.model.api.bff.ShowSection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShowsDataConverter {

    /**
     * Pairs the i-th label with the i-th section, so labels ["Drama","Comedy"] give
     * {Drama→sections[0], Comedy→sections[1]}; LinkedHashMap keeps label order, a repeated label
     * keeps its first position but takes the later section, sections needs at least as many
     * entries as labels, and each must be a ShowSection or the cast throws.
     */
    public static Map<String, ShowSection> createGridBasedOnItsLabel(CategoryData data) {
        Map<String,ShowSection> map = new LinkedHashMap<>();

        for (int i = 0; i < data.getItemLabels().size(); i++) {
            map.put(data.getItemLabels().get(i), (ShowSection) data.getSections().get(i));
        }
        return map;
    }

    public static ShowsData to(List<BffSection> bffSections) {
        ShowsData showsData = new ShowsData();
        List<BrandItem> brandTiles = new ArrayList<>();
        List<LinksSection> linksSectionsForSelectableGroup = new ArrayList<>();
        List<LazyLinks> lazyLinksSelectableGroupSections = new ArrayList<>();

        // A null or empty list returns a ShowsData whose fields all stay null; otherwise the three
        // lists are always set, possibly empty.
        if (bffSections != null && !bffSections.isEmpty()) {
            BffSection bffSection = bffSections.get(0);

            // Let's build ShowsData data layer object
            if (bffSection instanceof BrandDimOverlayBinding) {
                BrandDimOverlayData baseBffData = ((BrandDimOverlayBinding) bffSection).getData();

                // Items that are not brand items are dropped.
                for (Item item: baseBffData.getBrandTileItems()) {
                    if (item instanceof BrandItem) {
                        brandTiles.add((BrandItem) item);
                    }
                }

                // Selectable groups that are neither links nor lazy links are skipped.
                for (BffSection section : baseBffData.getSelectableGroupData()) {
                    if (section instanceof LinksSection) {
                        linksSectionsForSelectableGroup.add((LinksSection) section);
                    } else if (section instanceof LazyLinks) {
                        lazyLinksSelectableGroupSections.add((LazyLinks) section);
                    }
                }
            } else if (bffSection instanceof LinksSection) {
                linksSectionsForSelectableGroup.add((LinksSection) bffSection);
            } else if (bffSection instanceof LazyLinks) {
                lazyLinksSelectableGroupSections.add((LazyLinks) bffSection);
            }

            showsData.setBrandTileItems(brandTiles);
            showsData.setLinksSelectableGroupSections(linksSectionsForSelectableGroup);
            showsData.setLazyLinksSelectableGroupSections(lazyLinksSelectableGroupSections);

            // Without any links section the grid map stays null rather than empty.
            if (!linksSectionsForSelectableGroup.isEmpty()) {
                // only the first links section is used for the grid
                showsData.setShowsForCategories(createGridBasedOnItsLabel(linksSectionsForSelectableGroup.get(0).getData()));
            }
        }

        return showsData;
    }

}
