package com.cylara.commonui.widgets;

/**
 * The styleable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class CommonUiStyleables {
    public static final int[] TrickPlayView = com.nbcu.tve.bravotv.androidtv.R.styleable.TrickPlayView;

    public static final int TrickPlayView_layout = com.nbcu.tve.bravotv.androidtv.R.styleable.TrickPlayView_layout;
}
