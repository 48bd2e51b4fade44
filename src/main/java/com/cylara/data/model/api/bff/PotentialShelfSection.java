package com.cylara.data.model.api.bff;

/**
 * The PotentialShelf section, as BffSectionTypeAdapterFactory reads it; nothing reads more than what BffSection holds.
 */
public class PotentialShelfSection extends BffSection {

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PotentialShelfSection;
    }
}
