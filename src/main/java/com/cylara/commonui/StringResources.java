/*
 * Collects the string resource ids this module's code uses. Each field holds the value of the
 * app's R.string field of the same name. These are ids, not text: turning one into a string still
 * needs a Context or Resources lookup, which also picks the translation for the device locale.
 */
package com.cylara.commonui;

/**
 * The string ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StringResources {
    public static final int accessibility_home_remaining_time = com.nbcu.tve.bravotv.androidtv.R.string.accessibility_home_remaining_time;

    public static final int analytics_live = com.nbcu.tve.bravotv.androidtv.R.string.analytics_live;

    public static final int app_config_brand = com.nbcu.tve.bravotv.androidtv.R.string.app_config_brand;

    public static final int badge_expiring = com.nbcu.tve.bravotv.androidtv.R.string.badge_expiring;

    public static final int badge_live = com.nbcu.tve.bravotv.androidtv.R.string.badge_live;

    public static final int badge_new = com.nbcu.tve.bravotv.androidtv.R.string.badge_new;

    public static final int badge_premiere = com.nbcu.tve.bravotv.androidtv.R.string.badge_premiere;

    /**
     * config_platform and config_version are string resources too, so their values come from the
     * app's resource files when looked up and can differ by resource qualifier, rather than being
     * fixed in code.
     */
    public static final int config_platform = com.nbcu.tve.bravotv.androidtv.R.string.config_platform;

    public static final int config_version = com.nbcu.tve.bravotv.androidtv.R.string.config_version;

    public static final int deep_linking_brand_url = com.nbcu.tve.bravotv.androidtv.R.string.deep_linking_brand_url;

    public static final int dialog_settings = com.nbcu.tve.bravotv.androidtv.R.string.dialog_settings;

    public static final int favorite_show_added = com.nbcu.tve.bravotv.androidtv.R.string.favorite_show_added;

    public static final int favorite_show_removed = com.nbcu.tve.bravotv.androidtv.R.string.favorite_show_removed;

    /**
     * Only the _2, _4 and _6 checkbox descriptions are aliased here; any other numbered
     * description must be read from R.string directly or added here under its R name.
     */
    public static final int identity_registration_sign_up_checkbox_desc_2 = com.nbcu.tve.bravotv.androidtv.R.string.identity_registration_sign_up_checkbox_desc_2;

    public static final int identity_registration_sign_up_checkbox_desc_4 = com.nbcu.tve.bravotv.androidtv.R.string.identity_registration_sign_up_checkbox_desc_4;

    public static final int identity_registration_sign_up_checkbox_desc_6 = com.nbcu.tve.bravotv.androidtv.R.string.identity_registration_sign_up_checkbox_desc_6;

    /**
     * The dialog strings come in title and description pairs (location, location settings,
     * providers), so a new dialog of this kind needs both of its ids aliased.
     */
    public static final int location_dialog_description = com.nbcu.tve.bravotv.androidtv.R.string.location_dialog_description;

    public static final int location_dialog_title = com.nbcu.tve.bravotv.androidtv.R.string.location_dialog_title;

    public static final int location_settings_dialog_description = com.nbcu.tve.bravotv.androidtv.R.string.location_settings_dialog_description;

    public static final int location_settings_dialog_title = com.nbcu.tve.bravotv.androidtv.R.string.location_settings_dialog_title;

    public static final int providers_dialog_description = com.nbcu.tve.bravotv.androidtv.R.string.providers_dialog_description;

    public static final int providers_dialog_title = com.nbcu.tve.bravotv.androidtv.R.string.providers_dialog_title;
}
