/*
 * Abstract data-binding base for a layout that pairs a three-dot loading view with its frame
 * container; a concrete subclass implements setLoading for the bindable mLoading flag.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class AuthButtonLoadingContentBinding extends ViewDataBinding {
    @NonNull
    public final ThreeDotLoadingView loadingView;

    @NonNull
    public final FrameLayout container;

    @Bindable
    protected boolean mLoading;

    protected AuthButtonLoadingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ThreeDotLoadingView loadingView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        // The views are handed in already resolved and kept in final fields, so a rebind changes
        // their properties but never which views are held.
        this.loadingView = loadingView;
        this.container = container;
    }

    public abstract void setLoading(boolean loading);

}
