package res;

/**
 * The style ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StyleResources {
    public static final int dialog_animation = com.nbcu.tve.bravotv.androidtv.R.style.dialog_animation;

    public static final int temp_pass_dialog_style = com.nbcu.tve.bravotv.androidtv.R.style.temp_pass_dialog_style;
}
