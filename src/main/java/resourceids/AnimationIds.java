package resourceids;

/**
 * The style ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class AnimationIds {
    public static final int favorite_dialog_animation = com.nbcu.tve.bravotv.androidtv.R.style.favorite_dialog_animation;
}
