package res;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutResources {
    public static final int auth_button_loading_content = com.nbcu.tve.bravotv.androidtv.R.layout.auth_button_loading_content;

    public static final int bff_error_data_view = com.nbcu.tve.bravotv.androidtv.R.layout.bff_error_data_view;

    public static final int view_search_default_list_header = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_default_list_header;
}
