package com.cylara.nbctvapp.ui.brand;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BrandViewIds {
    public static final int categoryItemListRecyclerView = com.nbcu.tve.bravotv.androidtv.R.id.categoryItemListRecyclerView;
}
