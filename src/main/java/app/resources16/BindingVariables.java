package app.resources16;

/**
 * The bindable property ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BindingVariables {
    public static final int all = app.resources3.BR.all;

    public static final int thumbnail = app.resources3.BR.thumbnail;

    public static final int toolbarModel = app.resources3.BR.toolbarModel;

    public static final int viewModel = app.resources3.BR.viewModel;

    public static final int webViewModel = app.resources3.BR.webViewModel;
}
