package com.cylara.data.model.api.bff;

/**
 * The TabsSelectableGroup section, as BffSectionTypeAdapterFactory reads it; nothing reads more than what BffSection holds.
 */
public class TabsSelectableGroup extends BffSection {

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof TabsSelectableGroup;
    }
}
