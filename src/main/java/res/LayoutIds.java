package res;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    public static final int peacock_notification_dialog_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.peacock_notification_dialog_fragment;
}
