/*
 * Holds the view references and a home view model slot for the home fragment layout, leaving
 * setHomeViewModel to a concrete subclass. The inflate methods build an instance from the layout
 * resource through the data binding runtime and cast the result to this type.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.ResourceIds2;

import com.cylara.android.widget.sydaro.carousel.mobile.MobileSydaRoBackground;
import com.cylara.android.widget.sydaro.carousel.mobile.MobileSydaRoCarousel;
import com.cylara.commonui.components.customview.NestedCoordinatorLayout;
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel;

public abstract class HomeFragmentNewBinding extends ViewDataBinding {

    @NonNull
    public final MobileSydaRoCarousel carousel;
    @NonNull
    public final MobileSydaRoBackground background;

    @NonNull
    public final NestedCoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected HomeViewModel mHomeViewModel;

    /**
     * Stores the four views passed in by a subclass, and hands the local field count straight to
     * ViewDataBinding.
     */
    protected HomeFragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MobileSydaRoCarousel carousel,
                                   MobileSydaRoBackground background,
                                   NestedCoordinatorLayout coordinatorLayout,
                                   RecyclerView recyclerView ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
        this.background = background;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    @NonNull
    public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil; attachToRoot decides
        // whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource must be one that generates a HomeFragmentNewBinding subclass, or the
        // cast fails.
        return (HomeFragmentNewBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds2.home_fragment_new, root, attachToRoot, component);
    }
}
