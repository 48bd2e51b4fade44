package com.cylara.commonui.components.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import viewmodel.BaseViewModel;

/**
 * Binding activity of the screens with the app's toolbar: it adds the hooks those screens use,
 * onPostCreateExtra after the post-create step, initAppServices once the app data is ready, and
 * onAuthRefresh when the sign-in state changes.
 */
public abstract class ToolbarBindingActivity<B extends ViewDataBinding, V extends BaseViewModel> extends BaseBindingActivity<B, V> {

    protected void onPostCreateExtra(Bundle savedInstanceState) {
    }

    protected void initAppServices() {
    }

    protected void onAuthRefresh(boolean isSignedIn) {
    }

    /**
     * The page that a selectable shelf's pager opens on: the first.
     */
    public int getSelectedPage() {
        return 0;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onPostCreateExtra(savedInstanceState);
    }

    @Override
    protected void onDataReady() {
        super.onDataReady();
        initAppServices();
    }
}
