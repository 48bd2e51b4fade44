package resources;

/**
 * The string ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StringResources {
    public static final int app_name = com.nbcu.tve.bravotv.androidtv.R.string.app_name;

    public static final int fork_mvpd_flow_live = com.nbcu.tve.bravotv.androidtv.R.string.fork_mvpd_flow_live;

    public static final int fork_mvpd_flow_unlocked = com.nbcu.tve.bravotv.androidtv.R.string.fork_mvpd_flow_unlocked;

    public static final int fork_mvpd_flow_unlocked_movie = com.nbcu.tve.bravotv.androidtv.R.string.fork_mvpd_flow_unlocked_movie;

    public static final int mvpd_nbcu_body_text = com.nbcu.tve.bravotv.androidtv.R.string.mvpd_nbcu_body_text;

    public static final int show_description_read_less_text = com.nbcu.tve.bravotv.androidtv.R.string.show_description_read_less_text;

    public static final int show_description_read_more_text = com.nbcu.tve.bravotv.androidtv.R.string.show_description_read_more_text;

    public static final int top_navigation_more = com.nbcu.tve.bravotv.androidtv.R.string.top_navigation_more;
}
