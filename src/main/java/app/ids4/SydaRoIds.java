package app.ids4;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class SydaRoIds {
    public static final int dynamic_lead_content_fer = com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_fer;

    public static final int dynamic_lead_content_impl = com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_impl;

    public static final int dynamic_lead_content_sport_video = com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_sport_video;

    public static final int dynamic_lead_content_upcoming_live = com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_upcoming_live;

    public static final int dynamic_lead_content_upcoming_sle = com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_upcoming_sle;

    public static final int dynamic_lead_item = com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_item;

    public static final int dynamic_lead_video = com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_video;
}
