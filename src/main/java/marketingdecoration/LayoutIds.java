package marketingdecoration;

/**
 * The layout ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class LayoutIds {
    public static final int adapter_section_marketing_module_cta_mobile = com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_marketing_module_cta_mobile;
}
