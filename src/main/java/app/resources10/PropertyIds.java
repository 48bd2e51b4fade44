/*
 * Gives 36 bindable property ids names in this package by copying the same-named constants of
 * app.resources3.BR. Those are compile-time constants, so each field here is one too and holds the
 * number itself, for example title is 344 and visible is 379.
 */
package app.resources10;

/**
 * The bindable property ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class PropertyIds {
    /**
     * Upper-case names are ids apart from their camel-case look-alikes. INDEX_TITLE is 394 while
     * BR.indexTitle is 145. SCHEDULE_ITEMS (407) and scheduleItems (264) differ the same way, as
     * do ON_CLICK_LISTENER (402) and onClickListener (232). A value set under one name does not
     * reach a binding that reads the other.
     */
    public static final int INDEX_TITLE = app.resources3.BR.INDEX_TITLE;

    /**
     * J is 395 and j below is 549: names that differ only by case keep separate ids, and both are
     * copied here.
     */
    public static final int J = app.resources3.BR.J;

    public static final int N = app.resources3.BR.N;

    public static final int ON_CLICK_LISTENER = app.resources3.BR.ON_CLICK_LISTENER;

    public static final int P = app.resources3.BR.P;

    public static final int S = app.resources3.BR.S;

    public static final int SCHEDULE_ITEMS = app.resources3.BR.SCHEDULE_ITEMS;

    /**
     * VIDEOS is 411, while videos in BR is 371.
     */
    public static final int VIDEOS = app.resources3.BR.VIDEOS;

    public static final int aboutCategory = app.resources3.BR.aboutCategory;

    public static final int authType = app.resources3.BR.authType;

    public static final int buffering = app.resources3.BR.buffering;

    public static final int clipCategory = app.resources3.BR.clipCategory;

    public static final int clipOrMovieRatingText = app.resources3.BR.clipOrMovieRatingText;

    public static final int closeVisible = app.resources3.BR.closeVisible;

    public static final int editorialShelveCategory = app.resources3.BR.editorialShelveCategory;

    public static final int episodeCategory = app.resources3.BR.episodeCategory;

    public static final int hasConfigurationChanged = app.resources3.BR.hasConfigurationChanged;

    public static final int image = app.resources3.BR.image;

    public static final int images = app.resources3.BR.images;

    public static final int isClipOrMovie = app.resources3.BR.isClipOrMovie;

    /**
     * items copies 189 from BR's first block, while the upper-case names here come from its second
     * block, above 386.
     */
    public static final int items = app.resources3.BR.items;

    public static final int j = app.resources3.BR.j;

    public static final int line1Text = app.resources3.BR.line1Text;

    public static final int line2Text = app.resources3.BR.line2Text;

    public static final int loading = app.resources3.BR.loading;

    public static final int message = app.resources3.BR.message;

    public static final int percentViewed = app.resources3.BR.percentViewed;

    public static final int progress = app.resources3.BR.progress;

    public static final int readMoreClicked = app.resources3.BR.readMoreClicked;

    public static final int retryVisible = app.resources3.BR.retryVisible;

    public static final int season = app.resources3.BR.season;

    public static final int smartTileCategory = app.resources3.BR.smartTileCategory;

    public static final int subtitle = app.resources3.BR.subtitle;

    public static final int title = app.resources3.BR.title;

    public static final int titleVisible = app.resources3.BR.titleVisible;

    /**
     * visible (379) and titleVisible (346) are two ids, so reporting a change on one leaves
     * bindings on the other untouched.
     */
    public static final int visible = app.resources3.BR.visible;
}
