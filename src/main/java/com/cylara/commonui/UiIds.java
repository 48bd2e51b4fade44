package com.cylara.commonui;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class UiIds {
    public static final int endCardContainer = com.nbcu.tve.bravotv.androidtv.R.id.endCardContainer;

    public static final int videoDetailsContainer = com.nbcu.tve.bravotv.androidtv.R.id.videoDetailsContainer;

    public static final int videoViewContainer = com.nbcu.tve.bravotv.androidtv.R.id.videoViewContainer;
}
