package com.cylara.app.feature.sections.tv;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class TvLayoutIds {
    public static final int lsg_tab_section_item = com.nbcu.tve.bravotv.androidtv.R.layout.lsg_tab_section_item;
}
