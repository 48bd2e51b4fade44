package uiresources;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class UiLayoutIds {
    public static final int live_guide_on_now_progress = com.nbcu.tve.bravotv.androidtv.R.layout.live_guide_on_now_progress;

    public static final int view_progress_watched = com.nbcu.tve.bravotv.androidtv.R.layout.view_progress_watched;
}
