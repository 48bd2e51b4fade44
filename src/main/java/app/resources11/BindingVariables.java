package app.resources11;

/**
 * The bindable property ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BindingVariables {
    public static final int all = app.resources3.BR.all;

    public static final int briveTecViewModel = app.resources3.BR.briveTecViewModel;

    public static final int enabled = app.resources3.BR.enabled;

    public static final int index = app.resources3.BR.index;

    public static final int item = app.resources3.BR.item;

    public static final int selected = app.resources3.BR.selected;
}
