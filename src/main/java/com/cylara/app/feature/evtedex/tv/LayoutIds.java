package com.cylara.app.feature.evtedex.tv;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    public static final int tv_track_changer_list_item = com.nbcu.tve.bravotv.androidtv.R.layout.tv_track_changer_list_item;
}
