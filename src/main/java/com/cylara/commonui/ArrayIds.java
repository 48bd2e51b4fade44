package com.cylara.commonui;

/**
 * The array ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ArrayIds {
    public static final int colors_items = com.nbcu.tve.bravotv.androidtv.R.array.colors_items;

    public static final int colors_values = com.nbcu.tve.bravotv.androidtv.R.array.colors_values;

    public static final int identity_gender = com.nbcu.tve.bravotv.androidtv.R.array.identity_gender;
}
