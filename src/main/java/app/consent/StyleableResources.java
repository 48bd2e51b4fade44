package app.consent;

/**
 * The styleable ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class StyleableResources {
    public static final int[] GridRecyclerView = com.nbcu.tve.bravotv.androidtv.R.styleable.GridRecyclerView;

    public static final int GridRecyclerView_verticalFooterSize = com.nbcu.tve.bravotv.androidtv.R.styleable.GridRecyclerView_verticalFooterSize;

    public static final int GridRecyclerView_verticalHeaderSize = com.nbcu.tve.bravotv.androidtv.R.styleable.GridRecyclerView_verticalHeaderSize;
}
