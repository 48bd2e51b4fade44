/*
 * Gathers the layout resource ids that this module's code names into one class. Each field holds
 * the app's R.layout value of the same name. Because each field reads that R field directly,
 * renaming or removing a layout in the app makes this class fail to compile until the field here
 * is changed to match.
 */
package com.cylara.commonui;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutResources {
    /**
     * Field names match the R.layout names one for one, so code can move between this class and
     * R.layout without changing the name after the dot.
     */
    public static final int activity_splash_screen = com.nbcu.tve.bravotv.androidtv.R.layout.activity_splash_screen;

    public static final int auth_error_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.auth_error_fragment;

    public static final int auth_success_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.auth_success_fragment;

    public static final int auth_tv_provider_linked_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.auth_tv_provider_linked_fragment;

    /**
     * The four bff_section_*_item layouts sit side by side; a new item layout needs its own alias
     * here under its R.layout name.
     */
    public static final int bff_section_on_air_now_item = com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_on_air_now_item;

    public static final int bff_section_playlist_item = com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_playlist_item;

    public static final int bff_section_series_item = com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_series_item;

    public static final int bff_section_video_item = com.nbcu.tve.bravotv.androidtv.R.layout.bff_section_video_item;

    public static final int dialog_device_update_required_popup = com.nbcu.tve.bravotv.androidtv.R.layout.dialog_device_update_required_popup;

    public static final int dialog_permission = com.nbcu.tve.bravotv.androidtv.R.layout.dialog_permission;

    public static final int dialog_video_playback_popup = com.nbcu.tve.bravotv.androidtv.R.layout.dialog_video_playback_popup;

    public static final int end_card_fragment = com.nbcu.tve.bravotv.androidtv.R.layout.end_card_fragment;

    /**
     * The view_search_result_* group covers a clip, an episode, an empty show and three show
     * lockups; each alias exists only while R.layout still has that name.
     */
    public static final int view_search_result_clip = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_clip;

    public static final int view_search_result_episode = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_episode;

    public static final int view_search_result_show_empty = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_empty;

    public static final int view_search_result_show_lockup_clips = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_clips;

    public static final int view_search_result_show_lockup_episodes = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_episodes;

    public static final int view_search_result_show_lockup_movie = com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_movie;
}
