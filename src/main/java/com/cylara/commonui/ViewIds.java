/*
 * Holds the view ids this module's code looks up, each copied from the app's R.id field of the
 * same name, the same table that CommonUiIds and UiIds draw on.
 */
package com.cylara.commonui;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ViewIds {
    /**
     * An id finds a view only in a layout that declares it; findViewById with one of these returns
     * null when the current content view lacks that id.
     */
    public static final int activity_app_bar = com.nbcu.tve.bravotv.androidtv.R.id.activity_app_bar;

    public static final int contentFrame = com.nbcu.tve.bravotv.androidtv.R.id.contentFrame;

    public static final int dialog_cancel_button = com.nbcu.tve.bravotv.androidtv.R.id.dialog_cancel_button;

    public static final int dialog_yes_button = com.nbcu.tve.bravotv.androidtv.R.id.dialog_yes_button;

    public static final int drop_down_icon = com.nbcu.tve.bravotv.androidtv.R.id.drop_down_icon;

    public static final int errorMessage = com.nbcu.tve.bravotv.androidtv.R.id.errorMessage;

    public static final int loading_view = com.nbcu.tve.bravotv.androidtv.R.id.loading_view;

    public static final int popup_description = com.nbcu.tve.bravotv.androidtv.R.id.popup_description;

    public static final int popup_title = com.nbcu.tve.bravotv.androidtv.R.id.popup_title;

    public static final int splashScreen = com.nbcu.tve.bravotv.androidtv.R.id.splashScreen;

    public static final int toolbar = com.nbcu.tve.bravotv.androidtv.R.id.toolbar;
}
