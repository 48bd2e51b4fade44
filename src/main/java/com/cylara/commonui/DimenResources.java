package com.cylara.commonui;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DimenResources {
    public static final int settings_detail_cc_color_picker_separation = com.nbcu.tve.bravotv.androidtv.R.dimen.settings_detail_cc_color_picker_separation;
}
