package com.cylara.commonui;

/**
 * The style ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StyleRes {
    public static final int device_update_dialog_fullscreen = com.nbcu.tve.bravotv.androidtv.R.style.device_update_dialog_fullscreen;
}
