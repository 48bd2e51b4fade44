package tvres;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    public static final int live_section_tv = com.nbcu.tve.bravotv.androidtv.R.layout.live_section_tv;
}
