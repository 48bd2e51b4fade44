package app.resources15;

/**
 * The bindable property ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BindingVariables {
    public static final int _all = app.resources3.BR._all;

    public static final int compact = app.resources3.BR.compact;

    public static final int content = app.resources3.BR.content;

    public static final int controlsViewModel = app.resources3.BR.controlsViewModel;

    public static final int isVisible = app.resources3.BR.isVisible;

    public static final int landscape = app.resources3.BR.landscape;

    public static final int live = app.resources3.BR.live;

    public static final int selected = app.resources3.BR.selected;

    public static final int viewModel = app.resources3.BR.viewModel;
}
