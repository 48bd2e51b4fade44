package app.resources16;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ViewIds {
    public static final int overlayWebView = com.nbcu.tve.bravotv.androidtv.R.id.overlayWebView;

    public static final int webViewNavController = com.nbcu.tve.bravotv.androidtv.R.id.webViewNavController;
}
