package binding3;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class AppResourceIds {
    public static final int view_toolbar_new = com.nbcu.tve.bravotv.androidtv.R.layout.view_toolbar_new;
}
