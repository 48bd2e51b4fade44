package app.resources12;

/**
 * The color ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ResourceColors {
    public static final int button_bg = com.nbcu.tve.bravotv.androidtv.R.color.button_bg;

    public static final int colorPrimaryDark = com.nbcu.tve.bravotv.androidtv.R.color.colorPrimaryDark;

    public static final int colorSelected = com.nbcu.tve.bravotv.androidtv.R.color.colorSelected;
}
