package resources;

/**
 * The styleable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class Styleables {
    public static final int[] RatioLayout = com.nbcu.tve.bravotv.androidtv.R.styleable.RatioLayout;

    public static final int RatioLayout_ratio = com.nbcu.tve.bravotv.androidtv.R.styleable.RatioLayout_ratio;
}
