package sectionsres;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    public static final int list_item_missing_error_type_adapter = com.nbcu.tve.bravotv.androidtv.R.layout.list_item_missing_error_type_adapter;

    public static final int message_section = com.nbcu.tve.bravotv.androidtv.R.layout.message_section;
}
