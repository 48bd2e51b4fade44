package com.cylara.commonui;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ColorResources {
    public static final int bonanza_dark_gray_background = com.nbcu.tve.bravotv.androidtv.R.color.bonanza_dark_gray_background;

    public static final int bottom_nav_black = com.nbcu.tve.bravotv.androidtv.R.color.bottom_nav_black;

    public static final int colorPrimaryDark = com.nbcu.tve.bravotv.androidtv.R.color.colorPrimaryDark;

    public static final int colorSelected = com.nbcu.tve.bravotv.androidtv.R.color.colorSelected;

    public static final int identity_background = com.nbcu.tve.bravotv.androidtv.R.color.identity_background;

    public static final int settingsIconSelected = com.nbcu.tve.bravotv.androidtv.R.color.settingsIconSelected;

    public static final int settings_progress_background = com.nbcu.tve.bravotv.androidtv.R.color.settings_progress_background;

    public static final int transparent = com.nbcu.tve.bravotv.androidtv.R.color.transparent;
}
