/*
 * Base binding for a collapsing toolbar header built from an AppBarLayout and a
 * CollapsingToolbarLayout, holding the background and logo images and a content layout. Two
 * bindable inputs, a BffViewModel and the HeroSection data, arrive through the abstract setters
 * that a concrete subclass implements and turns into view updates.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.HeroSection;

public abstract class BffToolbarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @Bindable
    protected BffViewModel bffViewModel;
    @Bindable
    protected HeroSection bffData;

    /**
     * The views arrive already resolved by the subclass; this constructor stores them in final
     * fields after ViewDataBinding is set up, so they can't be swapped later.
     */
    protected BffToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, ImageView backgroundImage, ImageView logoImage, RelativeLayout contentLayout
        , CollapsingToolbarLayout collapsingToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
    }

    /**
     * Both setters accept null and are implemented by the concrete binding.
     */
    public abstract void setBffViewModel(@Nullable BffViewModel BffViewModel);
    public abstract void setBffData(@Nullable HeroSection BffData);
}
