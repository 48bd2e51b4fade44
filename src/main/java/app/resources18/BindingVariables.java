package app.resources18;

/**
 * The bindable property ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BindingVariables {
    public static final int BR_all = app.resources3.BR.BR_all;

    public static final int detailModel = app.resources3.BR.detailModel;

    public static final int enabled = app.resources3.BR.enabled;

    public static final int listModel = app.resources3.BR.listModel;

    public static final int liveData = app.resources3.BR.all;

    public static final int model = app.resources3.BR.model;

    public static final int progress = app.resources3.BR.progress;

    public static final int selected = app.resources3.BR.selected;

    public static final int stateModel = app.resources3.BR.stateModel;

    public static final int viewModel = app.resources3.BR.viewModel;
}
