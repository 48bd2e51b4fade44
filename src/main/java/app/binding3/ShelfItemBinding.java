/*
 * Exposes the views of a shelf row layout as public final fields, so callers can reach the title,
 * poster, recycler view, loading indicator, marketing and premium areas without looking them up. A
 * subclass supplies the resolved views through the constructor and handles the bindable viewModel.
 * This class holds no binding logic of its own.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.zaldavan.BriveTecViewModel;

import com.cylara.app.feature.marketing.tv.ui.MarketingModuleLayout;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorBackgroundLayout;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.cylara.ui.gardatix.widget.GardatixView;

public abstract class ShelfItemBinding extends ViewDataBinding {

    @NonNull
    public final GardatixView gardatixView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final TextView badge;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ShelfRecyclerView recyclerView;

    @NonNull
    public final BrowseFrameLayout browseFrame;

    @NonNull
    public final ThreeDotLoadingView loadingView;

    @NonNull
    public final MarketingModuleLayout marketingLayout;

    @NonNull
    public final TVTalriTorBackgroundLayout premiumBackground;

    @NonNull
    public final View divider;

    /**
     * Bindable view model slot. No setter is declared here, so storing it and triggering a rebind
     * rests with a subclass.
     */
    @Bindable
    protected BriveTecViewModel viewModel;

    /**
     * Views arrive already resolved and are stored unchanged. The parameter order must match what
     * the subclass passes, because several parameters share a type, such as TextView and
     * ImageView, and a swap would still compile.
     */
    protected ShelfItemBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount,

           final GardatixView gardatixView,

           final TextView title,

           final TextView subtitle,

           final AppCompatImageView logo,

           final TextView badge,

           final ImageView poster,

           final ConstraintLayout contentLayout,

           final ImageView thumbnail,

           final ShelfRecyclerView recyclerView,

           final BrowseFrameLayout browseFrame,

           final ThreeDotLoadingView loadingView,

           final MarketingModuleLayout marketingLayout,

           final TVTalriTorBackgroundLayout premiumBackground,

           final View divider
    )
    {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
        super(bindingComponent, root, localFieldCount);

        this.gardatixView = gardatixView;

        this.title = title;

        this.subtitle = subtitle;

        this.logo = logo;

        this.badge = badge;

        this.poster = poster;

        this.contentLayout = contentLayout;

        this.thumbnail = thumbnail;

        this.recyclerView = recyclerView;

        this.browseFrame = browseFrame;

        this.loadingView = loadingView;

        this.marketingLayout = marketingLayout;

        this.premiumBackground = premiumBackground;

        this.divider = divider;

    }
}
