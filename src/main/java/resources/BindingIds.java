package resources;

/**
 * The bindable property ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BindingIds {
    public static final int all = app.resources3.BR.all;

    public static final int bffViewModel = app.resources3.BR.bffViewModel;

    public static final int component = app.resources3.BR.component;

    public static final int viewModel = app.resources3.BR.viewModel;
}
