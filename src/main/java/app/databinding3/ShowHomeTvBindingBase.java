/*
 * Declares the twenty views of the show home screen and five bindable view models. A concrete
 * binding implements the abstract setters, and the getters beside them return the protected
 * fields. Two of the fields, mainmenu and smartPlusCta, are bindings of included layouts rather
 * than views, so their own variables are set through those objects and not through this one. The
 * constructor only stores the views it is given. inflate and bind create or attach a concrete
 * binding through ViewDataBinding with the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import app.torvalor.SmartTileCtaViewModel;
import app.torvalor.TorvaLorViewModel;
import com.cylara.app.feature.marketing.tv.ui.MarketingModuleLayout;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorBackgroundLayout;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import showhome.viewmodel.ShowHomeViewModel;
import showhome.viewmodel.ShowHomeSectionViewModel;

/**
 * Binding for the show_home_tv_fragment layout: the show home screen (hero, CTAs, shelves, menu).
 */
public abstract class ShowHomeTvBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton aboutButton;

    @NonNull
    public final FrameLayout backgroundContainer;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final BrowseFrameLayout mainBrowseFragmet;

    @NonNull
    public final ImageView drawerLogo;

    @NonNull
    public final AppCompatButton favoriteButton;

    /**
     * An included layout binding rather than a view; its root view and its own view model are
     * reached through this object.
     */
    @NonNull
    public final TvShowHomeCtaHeroBinding mainmenu;

    @NonNull
    public final ThreeDotLoadingView loadingView;

    @NonNull
    public final MarketingModuleLayout marketingModule;

    @NonNull
    public final TVTalriTorBackgroundLayout talriTorLayout;

    @NonNull
    public final ImageView brandImage;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final ConstraintLayout showHomeContainer;

    @NonNull
    public final ShelfRecyclerView shelfList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatButton showsButton;

    /**
     * Another included binding, of type ShowHomeTvBinding; its variables are separate from the
     * five declared on this binding.
     */
    @NonNull
    public final ShowHomeTvBinding smartPlusCta;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ConstraintLayout smartPlusCtaContainer;

    @Bindable
    @Nullable
    protected ShowHomeSectionViewModel mShelfViewModel;

    @Bindable
    @Nullable
    protected SmartTileCtaViewModel mCtaViewModel;

    @Bindable
    @Nullable
    protected TorvaLorViewModel mHomeViewModel;

    /**
     * The hero model is showhome.viewmodel.ShowHomeViewModel, while mBackgroundViewModel below is
     * a different class with the same simple name from app.torvalor. That is why the background
     * type is written fully qualified.
     */
    @Bindable
    @Nullable
    protected ShowHomeViewModel mHeroViewModel;

    @Bindable
    @Nullable
    protected app.torvalor.ShowHomeViewModel mBackgroundViewModel;

    /**
     * All twenty arguments are stored unchanged in final fields, so the order a concrete binding
     * passes its mapped views in must match this list exactly, and none can be replaced after
     * construction.
     */
    protected ShowHomeTvBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton aboutButton
        , FrameLayout backgroundContainer
        , ImageView logoImage
        , ConstraintLayout contentContainer
        , BrowseFrameLayout mainBrowseFragmet
        , ImageView drawerLogo
        , AppCompatButton favoriteButton
        , TvShowHomeCtaHeroBinding mainmenu
        , ThreeDotLoadingView loadingView
        , MarketingModuleLayout marketingModule
        , TVTalriTorBackgroundLayout talriTorLayout
        , ImageView brandImage
        , ImageView titleImage
        , ConstraintLayout showHomeContainer
        , ShelfRecyclerView shelfList
        , TextView titleText
        , AppCompatButton showsButton
        , ShowHomeTvBinding smartPlusCta
        , ConstraintLayout toolbar
        , ConstraintLayout smartPlusCtaContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutButton = aboutButton;
        this.backgroundContainer = backgroundContainer;
        this.logoImage = logoImage;
        this.contentContainer = contentContainer;
        this.mainBrowseFragmet = mainBrowseFragmet;
        this.drawerLogo = drawerLogo;
        this.favoriteButton = favoriteButton;
        this.mainmenu = mainmenu;
        this.loadingView = loadingView;
        this.marketingModule = marketingModule;
        this.talriTorLayout = talriTorLayout;
        this.brandImage = brandImage;
        this.titleImage = titleImage;
        this.showHomeContainer = showHomeContainer;
        this.shelfList = shelfList;
        this.titleText = titleText;
        this.showsButton = showsButton;
        this.smartPlusCta = smartPlusCta;
        this.toolbar = toolbar;
        this.smartPlusCtaContainer = smartPlusCtaContainer;
    }

    /**
     * A concrete binding implements each abstract setter; the getter beside it only returns
     * whatever was last stored in the field.
     */
    public abstract void setShelfViewModel(@Nullable ShowHomeSectionViewModel mShelfViewModel);

    @Nullable
    public ShowHomeSectionViewModel getShelfViewModel() {
        return mShelfViewModel;
    }

    public abstract void setCtaViewModel(@Nullable SmartTileCtaViewModel mCtaViewModel);

    @Nullable
    public SmartTileCtaViewModel getCtaViewModel() {
        return mCtaViewModel;
    }

    public abstract void setHomeViewModel(@Nullable TorvaLorViewModel mHomeViewModel);

    @Nullable
    public TorvaLorViewModel getHomeViewModel() {
        return mHomeViewModel;
    }

    public abstract void setHeroViewModel(@Nullable ShowHomeViewModel mHeroViewModel);

    @Nullable
    public ShowHomeViewModel getHeroViewModel() {
        return mHeroViewModel;
    }

    /**
     * Takes the fully qualified app.torvalor type, so passing the showhome.viewmodel class of the
     * same name does not compile.
     */
    public abstract void setBackgroundViewModel(@Nullable app.torvalor.ShowHomeViewModel mBackgroundViewModel);

    @Nullable
    public app.torvalor.ShowHomeViewModel getBackgroundViewModel() {
        return mBackgroundViewModel;
    }

    /**
     * Equivalent to calling the four-argument overload with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ShowHomeTvBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShowHomeTvBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShowHomeTvBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.show_home_tv_fragment, root, attachToRoot, component);
    }

    /**
     * No parent and no attach, so no parent layout params apply and the caller must attach the
     * returned root itself.
     */
    @NonNull
    public static ShowHomeTvBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches to an existing view inflated from this layout; the cast relies on that view having
     * come from it.
     */
    public static ShowHomeTvBindingBase bind(@NonNull View view) {
        return (ShowHomeTvBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.show_home_tv_fragment);
    }
}
