package progress;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ProgressLayouts {
    public static final int view_progress_watched = com.nbcu.tve.bravotv.androidtv.R.layout.view_progress_watched;
}
