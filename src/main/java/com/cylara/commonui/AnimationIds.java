package com.cylara.commonui;

/**
 * The anim ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class AnimationIds {
    public static final int bottum_up_end_card = com.nbcu.tve.bravotv.androidtv.R.anim.bottum_up_end_card;

    public static final int bottum_up_end_card_alt = com.nbcu.tve.bravotv.androidtv.R.anim.bottum_up_end_card_alt;

    public static final int fade_in_long = com.nbcu.tve.bravotv.androidtv.R.anim.fade_in_long;

    public static final int fade_out_long = com.nbcu.tve.bravotv.androidtv.R.anim.fade_out_long;

    public static final int peacock_success_entrance = com.nbcu.tve.bravotv.androidtv.R.anim.peacock_success_entrance;
}
