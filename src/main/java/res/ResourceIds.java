package res;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ResourceIds {
    public static final int header_container = com.nbcu.tve.bravotv.androidtv.R.id.header_container;

    public static final int search_input_container = com.nbcu.tve.bravotv.androidtv.R.id.search_input_container;

    public static final int text_view_title = com.nbcu.tve.bravotv.androidtv.R.id.text_view_title;
}
