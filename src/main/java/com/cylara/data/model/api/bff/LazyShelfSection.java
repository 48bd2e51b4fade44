package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

/**
 * Section ("LazyShelf") whose items are loaded when it is shown; its "data" payload says how.
 */
public class LazyShelfSection extends BffSection {

    @SerializedName("data")
    private LazyShelfSectionData lazyShelfSectionData;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof LazyShelfSection;
    }

    public LazyShelfSectionData getLazyShelfSectionData() {
        return lazyShelfSectionData;
    }
}
