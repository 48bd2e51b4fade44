package resources3;

/**
 * The styleable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StyleableIds {
    public static final int[] TabLayout = com.nbcu.tve.bravotv.androidtv.R.styleable.TabLayout;

    public static final int TabLayout_tabIndicatorHeight = com.nbcu.tve.bravotv.androidtv.R.styleable.TabLayout_tabIndicatorHeight;
}
