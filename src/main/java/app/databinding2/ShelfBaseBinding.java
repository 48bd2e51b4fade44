/*
 * Abstract base that holds the views of a shelf page: two carousels, a shelf recycler list, a
 * browse frame, a container, a loading indicator, a marketing module, tabs, a premium background
 * and an included header binding. It also holds a bindable page state and FragmentManager that
 * subclasses bind. The constructor stores each reference and contains no binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.BrowseFrameLayout;

import home.HomeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.cylara.android.widget.sydaro.carousel.tv.TvSydaRoCarousel;
import com.cylara.app.feature.marketing.tv.ui.MarketingModuleLayout;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorBackgroundLayout;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.ui.carousel.CarouselView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;

public abstract class ShelfBaseBinding extends ViewDataBinding {

    @NonNull
    public final CarouselView carousel;
    @NonNull
    public final View background;
    @NonNull
    public final ShelfRecyclerView shelfList;
    @NonNull
    public final BrowseFrameLayout browseFrame;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ThreeDotLoadingView loadingView;

    @NonNull
    public final MarketingModuleLayout marketingModule;
    @NonNull
    public final TvSydaRoCarousel leadCarousel;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TVTalriTorBackgroundLayout premiumBackground;
    /**
     * This is the nested binding of an included layout, not a view, so the header's own views are
     * reached through it.
     */
    @NonNull
    public final TitleTextBinding headerBinding;
    @Bindable
    protected HomeViewModel pageState;
    @Bindable
    protected FragmentManager fragmentManager;

    /**
     * Each argument is stored unchanged in the field of the same name. background is typed as a
     * plain View.
     */
    protected ShelfBaseBinding(Object bindingComponent, View root, int localFieldCount, CarouselView carousel,
                               View background, ShelfRecyclerView shelfList, BrowseFrameLayout browseFrame,
                               FrameLayout container, ThreeDotLoadingView loadingView,
                               MarketingModuleLayout marketingModule,
                               TvSydaRoCarousel leadCarousel, TabLayout tabs,
                               TVTalriTorBackgroundLayout premiumBackground, TitleTextBinding headerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.carousel = carousel;
        this.background = background;
        this.shelfList = shelfList;
        this.browseFrame = browseFrame;
        this.container = container;
        this.loadingView = loadingView;
        this.marketingModule = marketingModule;
        this.leadCarousel = leadCarousel;
        this.tabs = tabs;
        this.premiumBackground = premiumBackground;
        this.headerBinding = headerBinding;
    }
}
