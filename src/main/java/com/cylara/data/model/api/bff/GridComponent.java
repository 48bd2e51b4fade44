package com.cylara.data.model.api.bff;

/**
 * The LazyGrid section, as BffSectionTypeAdapterFactory reads it; nothing reads more than what BffSection holds.
 */
public class GridComponent extends BffSection {

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GridComponent;
    }
}
