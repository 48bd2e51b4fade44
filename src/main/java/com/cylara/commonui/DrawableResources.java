package com.cylara.commonui;

/**
 * The drawable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DrawableResources {
    public static final int app_logo = com.nbcu.tve.bravotv.androidtv.R.drawable.app_logo;

    public static final int caption_item_selected_background = com.nbcu.tve.bravotv.androidtv.R.drawable.caption_item_selected_background;

    public static final int circle_x = com.nbcu.tve.bravotv.androidtv.R.drawable.circle_x;

    public static final int dark_splash = com.nbcu.tve.bravotv.androidtv.R.drawable.dark_splash;

    public static final int ic_check_circle = com.nbcu.tve.bravotv.androidtv.R.drawable.ic_check_circle;

    public static final int mask_black_to_transparency = com.nbcu.tve.bravotv.androidtv.R.drawable.mask_black_to_transparency;

    public static final int selectable_item_background_light = com.nbcu.tve.bravotv.androidtv.R.drawable.selectable_item_background_light;
}
