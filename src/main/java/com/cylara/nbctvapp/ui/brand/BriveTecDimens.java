package com.cylara.nbctvapp.ui.brand;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BriveTecDimens {
    public static final int shelf_top_padding = com.nbcu.tve.bravotv.androidtv.R.dimen.shelf_top_padding;
}
