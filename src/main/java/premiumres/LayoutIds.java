package premiumres;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    public static final int adapter_section_premium_item_tv = com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_premium_item_tv;

    public static final int adapter_section_premium_shelf_tv = com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_premium_shelf_tv;
}
