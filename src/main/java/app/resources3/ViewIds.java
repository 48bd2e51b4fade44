/*
 * Maps each view id name this module uses to the id of the same name in the app's R class. Every
 * member is a public static final int copied from the matching R.id field, and the class has no
 * other state or behaviour.
 */
package app.resources3;

/**
 * The id ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class ViewIds {
    public static final int agt = com.nbcu.tve.bravotv.androidtv.R.id.agt;

    public static final int center = com.nbcu.tve.bravotv.androidtv.R.id.center;

    public static final int clipTag = com.nbcu.tve.bravotv.androidtv.R.id.clipTag;

    public static final int clip_badge = com.nbcu.tve.bravotv.androidtv.R.id.clip_badge;

    public static final int contact_provider_container = com.nbcu.tve.bravotv.androidtv.R.id.contact_provider_container;

    public static final int contact_provider_text = com.nbcu.tve.bravotv.androidtv.R.id.contact_provider_text;

    public static final int contentFrame = com.nbcu.tve.bravotv.androidtv.R.id.contentFrame;

    /**
     * guide_container and guide_sheet, like hero_image and hero_image_container, are separate ids,
     * so each pair names two views.
     */
    public static final int guide_container = com.nbcu.tve.bravotv.androidtv.R.id.guide_container;

    public static final int guide_sheet = com.nbcu.tve.bravotv.androidtv.R.id.guide_sheet;

    public static final int hero_image = com.nbcu.tve.bravotv.androidtv.R.id.hero_image;

    public static final int hero_image_container = com.nbcu.tve.bravotv.androidtv.R.id.hero_image_container;

    /**
     * imageContainer and image_container are two different R fields, so they name different views
     * even though they read alike.
     */
    public static final int imageContainer = com.nbcu.tve.bravotv.androidtv.R.id.imageContainer;

    public static final int imageView2 = com.nbcu.tve.bravotv.androidtv.R.id.imageView2;

    public static final int image_container = com.nbcu.tve.bravotv.androidtv.R.id.image_container;

    public static final int item_list = com.nbcu.tve.bravotv.androidtv.R.id.item_list;

    public static final int logos_container = com.nbcu.tve.bravotv.androidtv.R.id.logos_container;

    public static final int logos_divider = com.nbcu.tve.bravotv.androidtv.R.id.logos_divider;

    public static final int nbc = com.nbcu.tve.bravotv.androidtv.R.id.nbc;

    public static final int settings_playback_content = com.nbcu.tve.bravotv.androidtv.R.id.settings_playback_content;

    public static final int subtitle = com.nbcu.tve.bravotv.androidtv.R.id.subtitle;

    /**
     * Same R.id.title that the lead content bindings register in their view lookup tables, so the
     * value is shared with them.
     */
    public static final int title = com.nbcu.tve.bravotv.androidtv.R.id.title;

    public static final int toolbar_layout = com.nbcu.tve.bravotv.androidtv.R.id.toolbar_layout;

    /**
     * toolbar_title is its own id, distinct from the plain title above.
     */
    public static final int toolbar_title = com.nbcu.tve.bravotv.androidtv.R.id.toolbar_title;

    public static final int videoView = com.nbcu.tve.bravotv.androidtv.R.id.videoView;

    public static final int voice = com.nbcu.tve.bravotv.androidtv.R.id.voice;
}
