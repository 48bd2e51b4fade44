package com.cylara.app.feature.sections.tv;

/**
 * The font ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class FontResources {
    public static final int sourcesanspro_light = com.nbcu.tve.bravotv.androidtv.R.font.sourcesanspro_light;

    public static final int sourcesanspro_regular = com.nbcu.tve.bravotv.androidtv.R.font.sourcesanspro_regular;
}
