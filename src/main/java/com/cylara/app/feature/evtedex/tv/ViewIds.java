package com.cylara.app.feature.evtedex.tv;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ViewIds {
    public static final int audio_tracks_list = com.nbcu.tve.bravotv.androidtv.R.id.audio_tracks_list;

    public static final int audio_tracks_title = com.nbcu.tve.bravotv.androidtv.R.id.audio_tracks_title;

    public static final int captions_list = com.nbcu.tve.bravotv.androidtv.R.id.captions_list;

    public static final int captions_title = com.nbcu.tve.bravotv.androidtv.R.id.captions_title;

    public static final int icon = com.nbcu.tve.bravotv.androidtv.R.id.icon;
}
