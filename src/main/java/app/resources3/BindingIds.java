package app.resources3;

/**
 * The bindable property ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BindingIds {
    public static final int _all = app.resources3.BR._all;

    public static final int viewModel = app.resources3.BR.viewModel;
}
