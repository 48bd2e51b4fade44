package com.cylara.commonui;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class CommonUiIds {
    public static final int captionStyle = com.nbcu.tve.bravotv.androidtv.R.id.captionStyle;

    public static final int eventHandler = com.nbcu.tve.bravotv.androidtv.R.id.eventHandler;

    public static final int imageAlpha = com.nbcu.tve.bravotv.androidtv.R.id.imageAlpha;

    public static final int isCompact = com.nbcu.tve.bravotv.androidtv.R.id.isCompact;

    public static final int isPlayable = com.nbcu.tve.bravotv.androidtv.R.id.isPlayable;

    public static final int isTitlePage = com.nbcu.tve.bravotv.androidtv.R.id.isTitlePage;

    public static final int outOfPackageInfo = com.nbcu.tve.bravotv.androidtv.R.id.outOfPackageInfo;

    public static final int playlistItem = com.nbcu.tve.bravotv.androidtv.R.id.playlistItem;

    public static final int seriesItem = com.nbcu.tve.bravotv.androidtv.R.id.seriesItem;

    public static final int videoItem = com.nbcu.tve.bravotv.androidtv.R.id.videoItem;
}
