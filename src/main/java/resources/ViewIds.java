package resources;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ViewIds {
    public static final int already_have_account_text = com.nbcu.tve.bravotv.androidtv.R.id.already_have_account_text;

    public static final int chromeCast = com.nbcu.tve.bravotv.androidtv.R.id.chromeCast;

    public static final int logos_layout = com.nbcu.tve.bravotv.androidtv.R.id.logos_layout;

    public static final int providerLogo = com.nbcu.tve.bravotv.androidtv.R.id.providerLogo;

    public static final int provider_logo = com.nbcu.tve.bravotv.androidtv.R.id.provider_logo;

    public static final int selectable_tabs = com.nbcu.tve.bravotv.androidtv.R.id.selectable_tabs;

    public static final int selectable_tabs_container = com.nbcu.tve.bravotv.androidtv.R.id.selectable_tabs_container;

    public static final int sign_in_text = com.nbcu.tve.bravotv.androidtv.R.id.sign_in_text;

    public static final int toolbar_title = com.nbcu.tve.bravotv.androidtv.R.id.toolbar_title;

    public static final int view = com.nbcu.tve.bravotv.androidtv.R.id.view;
}
