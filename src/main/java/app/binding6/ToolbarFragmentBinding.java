/*
 * Declares the data-binding surface for a screen with a fragment container and an included toolbar
 * binding: two final view references and three bindable variables. Each setter is abstract, so the
 * concrete binding decides how setting a value marks views for rebinding. Each getter returns the
 * field its setter last stored, or null if nothing has been set.
 */
package app.binding6;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import binding3.FlagSource;
import binding3.TitleSource;
import ui.databinding.logos.ProviderLogoBinding;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ProviderLogoBinding toolbar;
    @Bindable
    protected Bitmap mThumbnail;
    @Bindable
    protected FlagSource mViewModel;
    @Bindable
    protected TitleSource mToolbarModel;

    /**
     * The subclass passes up how many observable slots it tracks, plus the views it found in the
     * inflated layout, before any variable is set.
     */
    protected ToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     FragmentContainerView fragmentContainer, ProviderLogoBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public abstract void setThumbnail(@Nullable Bitmap thumbnail);

    @Nullable
    public Bitmap getThumbnail() {
        return mThumbnail;
    }

    public abstract void setViewModel(@Nullable FlagSource viewModel);

    @Nullable
    public FlagSource getViewModel() {
        return mViewModel;
    }

    public abstract void setToolbarModel(@Nullable TitleSource toolbarModel);

    @Nullable
    public TitleSource getToolbarModel() {
        return mToolbarModel;
    }

}
