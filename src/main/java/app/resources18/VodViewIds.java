package app.resources18;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class VodViewIds {
    public static final int vod_view_live_video_cta = com.nbcu.tve.bravotv.androidtv.R.layout.vod_view_live_video_cta;

    public static final int vod_view_progress_watched = com.nbcu.tve.bravotv.androidtv.R.layout.vod_view_progress_watched;

    public static final int vod_view_video_error = com.nbcu.tve.bravotv.androidtv.R.layout.vod_view_video_error;

    public static final int vod_view_video_progress = com.nbcu.tve.bravotv.androidtv.R.layout.vod_view_video_progress;
}
