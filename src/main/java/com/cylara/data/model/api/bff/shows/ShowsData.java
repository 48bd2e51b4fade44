/*
 * Carries what ShowsDataConverter extracts from a shows response: brand tiles, links and
 * lazy-links selectable groups, and show sections keyed by category label.
 */
package com.cylara.data.model.api.bff.shows;

import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.LazyLinks;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.data.model.api.bff.ShowSection;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class ShowsData {
    private List<LinksSection> linksSelectableGroupSections;
    private List<LazyLinks> lazyLinksSelectableGroupSections;
    private List<BrandItem> brandTileItems;

    private Map<String, ShowSection> showsForCategories;

    /**
     * Excluded from equals, hashCode and toString, so instances compare by the extracted lists and
     * map alone.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private BffSection section;
}
