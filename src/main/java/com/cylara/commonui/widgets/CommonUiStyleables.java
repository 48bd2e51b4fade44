package com.cylara.commonui.widgets;

/**
 * The styleable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class CommonUiStyleables {
    public static final int[] ThreeDotLoadingView = com.nbcu.tve.bravotv.androidtv.R.styleable.ThreeDotLoadingView;

    public static final int ThreeDotLoadingView_duration = com.nbcu.tve.bravotv.androidtv.R.styleable.ThreeDotLoadingView_duration;

    public static final int ThreeDotLoadingView_minViewHeight = com.nbcu.tve.bravotv.androidtv.R.styleable.ThreeDotLoadingView_minViewHeight;

    public static final int ThreeDotLoadingView_minViewWidth = com.nbcu.tve.bravotv.androidtv.R.styleable.ThreeDotLoadingView_minViewWidth;

    public static final int ThreeDotLoadingView_shadow = com.nbcu.tve.bravotv.androidtv.R.styleable.ThreeDotLoadingView_shadow;

    public static final int[] TrickPlayView = com.nbcu.tve.bravotv.androidtv.R.styleable.TrickPlayView;

    public static final int TrickPlayView_layout = com.nbcu.tve.bravotv.androidtv.R.styleable.TrickPlayView_layout;
}
