package app.resources3;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class CommonLayoutIds {
    public static final int view_signin_episode = com.nbcu.tve.bravotv.androidtv.R.layout.view_signin_episode;

    public static final int view_toolbar = com.nbcu.tve.bravotv.androidtv.R.layout.view_toolbar;

    public static final int view_watched_layer = com.nbcu.tve.bravotv.androidtv.R.layout.view_watched_layer;
}
