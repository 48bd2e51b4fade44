/*
 * Gives code in this package short names for a set of dimension resource ids. Each public static
 * final int holds the same int as the field of the same name in the app's generated R.dimen class.
 * The class has no methods and no mutable state. Adding an entry means pointing it at an R.dimen
 * field that exists, otherwise compilation fails.
 */
package app.resources3;

/**
 * The dimen ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class DimenIds {
    /**
     * HEIGHT_NINE keeps the upper-case spelling of its resource. A field here could be named
     * differently from its resource, but the right-hand side has to match the R.dimen field name
     * exactly.
     */
    public static final int HEIGHT_NINE = com.nbcu.tve.bravotv.androidtv.R.dimen.HEIGHT_NINE;

    public static final int about_height = com.nbcu.tve.bravotv.androidtv.R.dimen.about_height;

    public static final int all_shows_filter_padding_top = com.nbcu.tve.bravotv.androidtv.R.dimen.all_shows_filter_padding_top;

    /**
     * These are ids, not sizes. A size is obtained with Resources.getDimension,
     * getDimensionPixelSize or getDimensionPixelOffset, and the result can vary by device
     * configuration, so it should not be cached across configuration changes.
     */
    public static final int categoryItemRoundedCorners = com.nbcu.tve.bravotv.androidtv.R.dimen.categoryItemRoundedCorners;

    public static final int cast_mini_controller_icon_height = com.nbcu.tve.bravotv.androidtv.R.dimen.cast_mini_controller_icon_height;

    public static final int discovery_item_art_size = com.nbcu.tve.bravotv.androidtv.R.dimen.discovery_item_art_size;

    public static final int discovery_page_indicator_bottom_margin = com.nbcu.tve.bravotv.androidtv.R.dimen.discovery_page_indicator_bottom_margin;

    public static final int dynamic_lead_carousel_headline_height = com.nbcu.tve.bravotv.androidtv.R.dimen.dynamic_lead_carousel_headline_height;

    public static final int dynamic_lead_carousel_headline_width = com.nbcu.tve.bravotv.androidtv.R.dimen.dynamic_lead_carousel_headline_width;

    /**
     * The email, password and fork padding entries each come as a base id and a variant id
     * (suffixed with_variation or with_variant). Both are plain ids, and the caller picks which
     * one to resolve.
     */
    public static final int email_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.email_margin_top;

    public static final int email_margin_top_with_variation = com.nbcu.tve.bravotv.androidtv.R.dimen.email_margin_top_with_variation;

    public static final int fork_right_padding_top = com.nbcu.tve.bravotv.androidtv.R.dimen.fork_right_padding_top;

    public static final int fork_right_padding_top_with_variant = com.nbcu.tve.bravotv.androidtv.R.dimen.fork_right_padding_top_with_variant;

    /**
     * header_large, header_medium and header_small are three independent resources. Nothing here
     * ties their sizes to one another.
     */
    public static final int header_large = com.nbcu.tve.bravotv.androidtv.R.dimen.header_large;

    public static final int header_medium = com.nbcu.tve.bravotv.androidtv.R.dimen.header_medium;

    public static final int header_small = com.nbcu.tve.bravotv.androidtv.R.dimen.header_small;

    public static final int home_category_list_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.home_category_list_margin_top;

    public static final int network_circle_diameter = com.nbcu.tve.bravotv.androidtv.R.dimen.network_circle_diameter;

    public static final int network_horizontal_spacing = com.nbcu.tve.bravotv.androidtv.R.dimen.network_horizontal_spacing;

    public static final int network_spacing = com.nbcu.tve.bravotv.androidtv.R.dimen.network_spacing;

    public static final int onboarding_category_spacing = com.nbcu.tve.bravotv.androidtv.R.dimen.onboarding_category_spacing;

    public static final int password_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.password_margin_top;

    public static final int password_margin_top_with_variation = com.nbcu.tve.bravotv.androidtv.R.dimen.password_margin_top_with_variation;

    public static final int search_box_text_view_height = com.nbcu.tve.bravotv.androidtv.R.dimen.search_box_text_view_height;

    public static final int search_sub_heading_padding_bottom = com.nbcu.tve.bravotv.androidtv.R.dimen.search_sub_heading_padding_bottom;

    public static final int search_text_view_sub_heading_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.search_text_view_sub_heading_margin_top;

    public static final int settings_detail_cc_color_picker_separation = com.nbcu.tve.bravotv.androidtv.R.dimen.settings_detail_cc_color_picker_separation;

    /**
     * Several entries come as height and width pairs: the shelf title image, the sponsored shelf
     * image, the dynamic lead carousel headline, and the show detail hero title image max bounds.
     * Sizing such a view needs both ids of its pair resolved.
     */
    public static final int shelf_title_image_height = com.nbcu.tve.bravotv.androidtv.R.dimen.shelf_title_image_height;

    public static final int shelf_title_image_width = com.nbcu.tve.bravotv.androidtv.R.dimen.shelf_title_image_width;

    public static final int show_detail_hero_title_image_max_height = com.nbcu.tve.bravotv.androidtv.R.dimen.show_detail_hero_title_image_max_height;

    public static final int show_detail_hero_title_image_max_width = com.nbcu.tve.bravotv.androidtv.R.dimen.show_detail_hero_title_image_max_width;

    public static final int show_detail_padding_top = com.nbcu.tve.bravotv.androidtv.R.dimen.show_detail_padding_top;

    public static final int show_detail_tab_right_margin = com.nbcu.tve.bravotv.androidtv.R.dimen.show_detail_tab_right_margin;

    public static final int show_item_spacing = com.nbcu.tve.bravotv.androidtv.R.dimen.show_item_spacing;

    public static final int shows_tiles_vertical_spacing = com.nbcu.tve.bravotv.androidtv.R.dimen.shows_tiles_vertical_spacing;

    public static final int sponsoredshelf_image_height = com.nbcu.tve.bravotv.androidtv.R.dimen.sponsoredshelf_image_height;

    public static final int sponsoredshelf_image_width = com.nbcu.tve.bravotv.androidtv.R.dimen.sponsoredshelf_image_width;

    public static final int sponsoredshelf_title_spacing = com.nbcu.tve.bravotv.androidtv.R.dimen.sponsoredshelf_title_spacing;

    /**
     * The about-text margins are split into a top id and a side id. Code applying them resolves
     * each one separately.
     */
    public static final int text_view_about_margin_top = com.nbcu.tve.bravotv.androidtv.R.dimen.text_view_about_margin_top;

    public static final int text_view_about_side_margin = com.nbcu.tve.bravotv.androidtv.R.dimen.text_view_about_side_margin;
}
