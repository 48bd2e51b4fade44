/*
 * Declares the base binding for the home screen layout. It holds the toolbar include, the carousel
 * container, the carousel recycler and the loading include. It also keeps bindable slots for
 * carousel items, paging state and view models, which subclasses fill and bind. Instances come
 * from the static inflate methods, which inflate the home layout and return the binding made for
 * it.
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

import com.cylara.commonui.components.customview.NestedCoordinatorLayout;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.model.CarouselScrollPageData;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.home.viewmodel.HomeViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;

import java.util.List;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CarouselBinding5 includedToolbar;

  @NonNull
  public final NestedCoordinatorLayout carouselContainer;

  @NonNull
  public final RecyclerView carouselRecycler;

  @NonNull
  public final ViewHeroImageCarouselBinding loadingBinding;

  /**
   * Bindable fields stay null, zero or false until a subclass assigns them; only the view model
   * has a setter declared on this type.
   */
  @Bindable
  protected HomeViewModel viewModel;

  @Bindable
  protected PageIndicatorDecoration.IndicatorAlignment indicatorAlignment;

  @Bindable
  protected BffViewModel bffViewModel;

  @Bindable
  protected SlideItem slideItem;

  @Bindable
  protected events.ItemData<SlideItem> slideItems;

  @Bindable
  protected events.EventHandler<SlideItem> slideItemList;

  @Bindable
  protected BffSection bffItem;

  @Bindable
  protected events.EventHandler<Item> itemList;

  @Bindable
  protected CarouselScrollListener.OnPageChangeCallback pageChangeCallback;

  @Bindable
  protected int pageIndex;

  @Bindable
  protected int pageCount;

  @Bindable
  protected List<CarouselScrollPageData> pageScrollData;

  @Bindable
  protected boolean showIndicator;

  @Bindable
  protected gardatix.coordinator.Coordinator viewState;

  @Bindable
  protected int[] scrollPositions;

  /**
   * Stores each of the four view references once; _localFieldCount tells the base class how many
   * observable values a subclass will track.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CarouselBinding5 includedToolbar, NestedCoordinatorLayout carouselContainer,
      RecyclerView carouselRecycler, ViewHeroImageCarouselBinding loadingBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.carouselContainer = carouselContainer;
    this.carouselRecycler = carouselRecycler;
    this.loadingBinding = loadingBinding;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return viewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the home layout and returns the binding made for it. When attachToRoot is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, ResourceIds2.home_fragment, root, attachToRoot, component);
  }
}
