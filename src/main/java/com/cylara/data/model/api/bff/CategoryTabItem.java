package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

/**
 * Section ("GroupedContinuousScroll") of category tabs over one continuous-scroll list; its "data"
 * payload holds the tabs and the list.
 */
public class CategoryTabItem extends BffSection {

    @SerializedName("data")
    private GroupedValsaLioSectionData data;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof CategoryTabItem;
    }

    public GroupedValsaLioSectionData getData() {
        return data;
    }
}
