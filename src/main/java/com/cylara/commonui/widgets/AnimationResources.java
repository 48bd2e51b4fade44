package com.cylara.commonui.widgets;

/**
 * The anim ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class AnimationResources {
    public static final int fade_in = com.nbcu.tve.bravotv.androidtv.R.anim.fade_in;

    public static final int fade_out = com.nbcu.tve.bravotv.androidtv.R.anim.fade_out;
}
