/*
 * Maps dimension names used here to the app R class's dimen ids of the same name. The fourteen
 * fields form seven pairs, a plain size and a focused one, covering brand logo, duration, image
 * and title spacing.
 */
package app.resources7;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DimenRes2 {
    /**
     * Paired with brand_logo_top_margin below; the focused and unfocused values are separate
     * resources, so changing one leaves the other as it is.
     */
    public static final int brand_logo_focused_top_margin = com.nbcu.tve.bravotv.androidtv.R.dimen.brand_logo_focused_top_margin;

    public static final int brand_logo_focused_wh = com.nbcu.tve.bravotv.androidtv.R.dimen.brand_logo_focused_wh;

    public static final int brand_logo_top_margin = com.nbcu.tve.bravotv.androidtv.R.dimen.brand_logo_top_margin;

    public static final int brand_logo_wh = com.nbcu.tve.bravotv.androidtv.R.dimen.brand_logo_wh;

    public static final int duration_focused_margin_bottom = com.nbcu.tve.bravotv.androidtv.R.dimen.duration_focused_margin_bottom;

    public static final int duration_focused_margin_start = com.nbcu.tve.bravotv.androidtv.R.dimen.duration_focused_margin_start;

    public static final int duration_margin_bottom = com.nbcu.tve.bravotv.androidtv.R.dimen.duration_margin_bottom;

    public static final int duration_margin_start = com.nbcu.tve.bravotv.androidtv.R.dimen.duration_margin_start;

    /**
     * image_focused_height and image_focused_width pair with image_height and image_width, one
     * value per side.
     */
    public static final int image_focused_height = com.nbcu.tve.bravotv.androidtv.R.dimen.image_focused_height;

    public static final int image_focused_width = com.nbcu.tve.bravotv.androidtv.R.dimen.image_focused_width;

    public static final int image_height = com.nbcu.tve.bravotv.androidtv.R.dimen.image_height;

    public static final int image_width = com.nbcu.tve.bravotv.androidtv.R.dimen.image_width;

    public static final int title_focused_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.title_focused_margin_top;

    public static final int title_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.title_margin_top;
}
