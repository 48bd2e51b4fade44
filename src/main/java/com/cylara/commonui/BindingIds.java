package com.cylara.commonui;

/**
 * The bindable property ids of this module that the code names here; each is the app R's (or BR's) id of that name.
 */
public final class BindingIds {
    public static final int viewModel = app.resources3.BR.viewModel;
}
