/*
 * Declares the view-all screen's views and its two bindable variables. The setters are abstract,
 * so a subclass decides what marks the binding dirty. Each getter returns whatever was last stored
 * in its protected field, or null before anything is stored.
 */
package viewall2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.factory.ViewAllViewModel;
import app.gradient.GradientBackgroundViewModel;

import com.cylara.app.feature.viewall.tv.view.ViewAllFiltersTVRecyclerView;
import com.cylara.app.feature.viewall.tv.view.ViewAllTVRecyclerView;

/**
 * Abstract binding of the view-all screen (layout view_all_tv): the error text, the loading
 * container, the title, the gradient, the focus root and the filters and results lists.
 */
public abstract class BaseViewAllBinding extends ViewDataBinding {
    @NonNull
    public final TextView errorText;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View gradientView;
    @NonNull
    public final BrowseFrameLayout browseFrameLayout;
    @NonNull
    public final ViewAllFiltersTVRecyclerView viewFiltersList;
    @NonNull
    public final ViewAllTVRecyclerView viewResultsList;
    // variables
    @Bindable
    protected ViewAllViewModel viewAllViewModel;
    @Bindable
    protected GradientBackgroundViewModel gradientBackgroundViewModel;

    /**
     * A subclass must pass the views in exactly this order; the fields are final, so they stay
     * fixed for the binding's life.
     */
    protected BaseViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView errorText
        , FrameLayout loadingContainer
        , TextView titleText
        , View gradientView
        , BrowseFrameLayout browseFrameLayout
        , ViewAllFiltersTVRecyclerView viewFiltersList
        , ViewAllTVRecyclerView viewResultsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorText = errorText;
        this.loadingContainer = loadingContainer;
        this.titleText = titleText;
        this.gradientView = gradientView;
        this.browseFrameLayout = browseFrameLayout;
        this.viewFiltersList = viewFiltersList;
        this.viewResultsList = viewResultsList;
    }

    /**
     * Abstract so the subclass both stores the model and sets its own dirty bit; until it is
     * called, the getter returns null.
     */
    public abstract void setViewAllViewModel(@Nullable ViewAllViewModel viewAllViewModel);

    @Nullable
    public ViewAllViewModel getViewAllViewModel() {
        return viewAllViewModel;
    }

    /**
     * Same contract as setViewAllViewModel, for the gradient background's model.
     */
    public abstract void setGradientBackgroundViewModel(@Nullable GradientBackgroundViewModel gradientBackgroundViewModel);

    @Nullable
    public GradientBackgroundViewModel getGradientBackgroundViewModel() {
        return gradientBackgroundViewModel;
    }
}
