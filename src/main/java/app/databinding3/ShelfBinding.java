/*
 * Declares the binding for a shelf screen layout. The layout combines a leanback browse frame,
 * top, bottom, header and footer constraint layouts, three action buttons, several images, a
 * loading indicator, marketing and premium background layouts, a shelf recycler view and a title.
 * Two included layouts are exposed as binding objects, drawerContent and showHomeTv, rather than
 * as views. Five bindable slots hold the view models the layout reads. Concrete subclasses resolve
 * every view, pass them to the constructor and implement the five setters.
 */
package app.databinding3;

import app.databinding7.DrawerContentBindingBase;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.torvalor.TorvaLorViewModel;
import app.torvalor.SmartTileCtaViewModel;

import com.cylara.app.feature.marketing.tv.ui.MarketingModuleLayout;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorBackgroundLayout;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;

import showhome.viewmodel.ShowHomeSectionViewModel;
import showhome.viewmodel.ShowHomeViewModel;

public abstract class ShelfBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final ImageView backgroundImage;
  @NonNull
  public final ConstraintLayout headerLayout;
  @NonNull
  public final BrowseFrameLayout browseLayout;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final AppCompatButton secondaryButton;
  /**
   * Held as the included drawer layout's binding, so its contents are reached through this object
   * rather than found again by id.
   */
  @NonNull
  public final DrawerContentBindingBase drawerContent;
  @NonNull
  public final ThreeDotLoadingView loadingView;
  @NonNull
  public final MarketingModuleLayout marketingLayout;
  @NonNull
  public final TVTalriTorBackgroundLayout premiumBackgroundLayout;
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final ImageView rightImage;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final ShelfRecyclerView shelfRecyclerView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final AppCompatButton tertiaryButton;
  /**
   * Typed as a binding object rather than a view.
   */
  @NonNull
  public final ShowHomeTvBinding showHomeTv;
  @NonNull
  public final ConstraintLayout topLayout;
  @NonNull
  public final ConstraintLayout bottomLayout;

  @Bindable
  protected ShowHomeViewModel model;
  /**
   * The type shares its simple name with the model field's type but comes from app.torvalor, so it
   * is fully qualified.
   */
  @Bindable
  protected app.torvalor.ShowHomeViewModel callback;
  @Bindable
  protected TorvaLorViewModel listener;
  @Bindable
  protected SmartTileCtaViewModel presenter;
  /**
   * Holds a ShowHomeSectionViewModel for this shelf alongside the screen-level ShowHomeViewModel.
   */
  @Bindable
  protected ShowHomeSectionViewModel shelfItem;

  /**
   * Every view and nested binding is passed in already resolved, in this fixed parameter order,
   * and stored as is; nothing is created or looked up here.
   */
  protected ShelfBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final AppCompatButton primaryButton, final FrameLayout contentFrame,
      final ImageView backgroundImage, final ConstraintLayout headerLayout,
      final BrowseFrameLayout browseLayout, final ImageView logoImage,
      final AppCompatButton secondaryButton, final DrawerContentBindingBase drawerContent,
      final ThreeDotLoadingView loadingView, final MarketingModuleLayout marketingLayout,
      final TVTalriTorBackgroundLayout premiumBackgroundLayout, final ImageView leftImage,
      final ImageView rightImage, final ConstraintLayout footerLayout,
      final ShelfRecyclerView shelfRecyclerView, final TextView titleView,
      final AppCompatButton tertiaryButton, final ShowHomeTvBinding showHomeTv,
      final ConstraintLayout topLayout, final ConstraintLayout bottomLayout) {
    // _localFieldCount sizes the observable slots that a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.contentFrame = contentFrame;
    this.backgroundImage = backgroundImage;
    this.headerLayout = headerLayout;
    this.browseLayout = browseLayout;
    this.logoImage = logoImage;
    this.secondaryButton = secondaryButton;
    this.drawerContent = drawerContent;
    this.loadingView = loadingView;
    this.marketingLayout = marketingLayout;
    this.premiumBackgroundLayout = premiumBackgroundLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.footerLayout = footerLayout;
    this.shelfRecyclerView = shelfRecyclerView;
    this.titleView = titleView;
    this.tertiaryButton = tertiaryButton;
    this.showHomeTv = showHomeTv;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }

  public abstract void setModel(@Nullable final ShowHomeViewModel model);

  public abstract void setCallback(@Nullable final app.torvalor.ShowHomeViewModel callback);

  public abstract void setListener(@Nullable final TorvaLorViewModel listener);

  public abstract void setPresenter(@Nullable final SmartTileCtaViewModel presenter);

  public abstract void setShelfItem(@Nullable final ShowHomeSectionViewModel shelfItem);
}
