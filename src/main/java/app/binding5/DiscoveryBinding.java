/*
 * Abstract binding for a discovery layout that holds a bindable DiscoveryViewModel and three views
 * handed in by the subclass constructor: a CarouselRecyclerView, a FrameLayout container and a
 * VisibilityBinding for progress. It declares no abstract setter, so storing the view model is
 * left wholly to subclasses.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.discovery.viewmodel.DiscoveryViewModel;

public abstract class DiscoveryBinding extends ViewDataBinding {

    @Bindable
    protected DiscoveryViewModel viewModel;
    @NonNull
    public final CarouselRecyclerView carousel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final VisibilityBinding progressView;

    protected DiscoveryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CarouselRecyclerView carousel, FrameLayout container,
        VisibilityBinding progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carousel = carousel;
        this.container = container;
        this.progressView = progressView;
    }
}
