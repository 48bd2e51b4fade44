/*
 * Gives eleven dimension resource ids names in this package and holds nothing else. Each field
 * copies the app R class's dimen id of the same name, and no value is computed here.
 */
package app.res4;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class Dimen {
    public static final int secondary_title_margin_start = com.nbcu.tve.bravotv.androidtv.R.dimen.secondary_title_margin_start;

    public static final int secondary_title_margin_start_empty_tag = com.nbcu.tve.bravotv.androidtv.R.dimen.secondary_title_margin_start_empty_tag;

    /**
     * Each image's height and width are separate ids: shelf title, sponsored shelf, marketing logo
     * and sponsor logo. Changing one dimension in the resources therefore leaves its partner as it
     * was.
     */
    public static final int shelf_title_image_height = com.nbcu.tve.bravotv.androidtv.R.dimen.shelf_title_image_height;

    public static final int shelf_title_image_width = com.nbcu.tve.bravotv.androidtv.R.dimen.shelf_title_image_width;

    public static final int sponsoredshelf_image_height = com.nbcu.tve.bravotv.androidtv.R.dimen.sponsoredshelf_image_height;

    public static final int sponsoredshelf_image_width = com.nbcu.tve.bravotv.androidtv.R.dimen.sponsoredshelf_image_width;

    public static final int tv_marketing_cta_margin_start = com.nbcu.tve.bravotv.androidtv.R.dimen.tv_marketing_cta_margin_start;

    public static final int tv_marketing_logo_image_h = com.nbcu.tve.bravotv.androidtv.R.dimen.tv_marketing_logo_image_h;

    public static final int tv_marketing_logo_image_w = com.nbcu.tve.bravotv.androidtv.R.dimen.tv_marketing_logo_image_w;

    public static final int tv_marketing_sponsor_logo_image_h = com.nbcu.tve.bravotv.androidtv.R.dimen.tv_marketing_sponsor_logo_image_h;

    public static final int tv_marketing_sponsor_logo_image_w = com.nbcu.tve.bravotv.androidtv.R.dimen.tv_marketing_sponsor_logo_image_w;
}
