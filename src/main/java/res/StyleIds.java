package res;

/**
 * The style ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StyleIds {
    public static final int Modal = com.nbcu.tve.bravotv.androidtv.R.style.Modal;
}
