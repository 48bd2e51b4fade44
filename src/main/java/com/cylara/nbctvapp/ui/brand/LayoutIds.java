package com.cylara.nbctvapp.ui.brand;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    public static final int brand_landing_tv_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.brand_landing_tv_fragment;
}
