/*
 * Builds the TV show home view model graph on top of a parent ShowHomeComponent and exposes it as
 * one ViewModelFactory. The builder takes the parent, and build() pairs it with a new
 * ShowHomeModule. The implementation wires every provider once in initialize(). Adapter providers
 * forward to the parent on each get(). The analytics manager, interactor and gradient event are
 * cached per component and shared by the five view model factories. Those factories are then keyed
 * by view model class in the map handed to ViewModelFactory.
 */
package com.cylara.showhome.tv;

import androidx.lifecycle.ViewModel;

import app.auth.Toggleable;
import app.content.ContentRepository;
import app.content.ShowHomeAnalyticsGateway;
import app.content.ShowHomeAnalyticsManager;
import app.content.ShowHomeInteractor;
import torvalor.FallbackRecordAnalytics;
import app.torvalor.TorvaLorViewModel;
import app.torvalor.ShowHomeViewModel;
import torvalor.ShowHomeViewModelFactory;
import app.torvalor.SmartTileCtaViewModel;
import torvalor.SmartTileCtaViewModelFactory;
import app.player.controller.PlayerControllerPool;
import app.showhome.GradientBackgroundEventFactory;
import app.showhome.ShowHomeComponent;
import app.showhome.ShowHomeExtras;
import app.showhome.ShowHomeModule;
import app.showhome.ShowHomeNavigator;
import app.showhome.ShowHomeRepositoryFactory;
import app.showhome.ShowHomeUseCaseFactory;
import app.viewmodel.ViewModelFactory;

import com.google.common.collect.ImmutableMap;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import showhomescreen.ShowHomeScreenViewModelFactory;
import showhome.viewmodel.ShowHomeSectionViewModel;
import showhomescreen.ShowHomeSectionViewModelFactory;

import scheduling.Schedulers;

import javax.inject.Provider;

import java.util.Map;

/**
 * Callers can only start from builder(), since both the builder and the implementation classes are
 * private.
 */
public final class DaggerShowHomeComponent {
  public static ShowHomeTvComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the one required input until build(); calling component() again replaces the stored
   * parent.
   */
  private static final class Builder implements ShowHomeTvComponent.Builder {
    private ShowHomeComponent component;

    @Override
    public Builder component(ShowHomeComponent component) {
      // Null is rejected here, so a bad argument fails at the call site rather than later inside
      // the graph.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public ShowHomeTvComponent build() {
      // Fails if component() was never called, since every adapter provider below reads from this
      // parent.
      Preconditions.checkBuilderRequirement(component, ShowHomeComponent.class);
      // Each build() makes a new module and a new graph, so cached instances are never shared
      // between two built components.
      return new ShowHomeComponentImpl(new ShowHomeModule(), component);
    }
  }

  /**
   * Holds the provider fields, which are assigned once from the constructor and read when the view
   * model map is built.
   */
  private static final class ShowHomeComponentImpl implements ShowHomeTvComponent {
    private final ShowHomeComponentImpl component = this;

    private Provider<ShowHomeViewModel> viewModelProvider;

    /**
     * A different class from the ShowHomeViewModel behind viewModelProvider, so the two get
     * separate keys in the map.
     */
    private Provider<showhome.viewmodel.ShowHomeViewModel> showHomeProvider;

    /**
     * Supplies TorvaLorViewModel instances, built through FallbackRecordAnalytics.create in
     * initialize().
     */
    private Provider<TorvaLorViewModel> detailProvider;

    /**
     * Supplies SmartTileCtaViewModel instances.
     */
    private Provider<SmartTileCtaViewModel> playerProvider;

    /**
     * Supplies ShowHomeSectionViewModel instances.
     */
    private Provider<ShowHomeSectionViewModel> sessionProvider;

    private Provider<ContentRepository> contentRepositoryProvider;

    private Provider<ShowHomeAnalyticsGateway> analyticsGatewayProvider;

    private Provider<Schedulers> schedulersProvider;

    /**
     * Cached, so all five view models receive the same ShowHomeInteractor from this component.
     */
    private Provider<ShowHomeInteractor> dataSourceProvider;

    private Provider<ShowHomeExtras> extrasProvider;

    private Provider<ShowHomeNavigator> navigatorProvider;

    private Provider<PlayerControllerPool> playerControllerPoolProvider;

    private Provider<ShowHomeAnalyticsManager> analyticsManagerProvider;

    /**
     * Cached, so ShowHomeViewModel and SmartTileCtaViewModel receive the same
     * GradientBackgroundEvent.
     */
    private Provider<GradientBackgroundEvent> eventProvider;

    private ShowHomeComponentImpl(ShowHomeModule showHomeModuleParam,
        ShowHomeComponent showHomeComponentParam) {

      initialize(showHomeModuleParam, showHomeComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShowHomeModule showHomeModuleParam,
        final ShowHomeComponent showHomeComponentParam) {
      // Adapters are assigned first because the cached providers and factories below take them as
      // arguments; a field passed before its assignment would be handed on as null.
      this.contentRepositoryProvider = new ContentRepositoryProvider(showHomeComponentParam);
      this.analyticsGatewayProvider = new AnalyticsGatewayProvider(showHomeComponentParam);
      this.schedulersProvider = new SchedulersProvider(showHomeComponentParam);
      // Wrapped in DoubleCheck, so every view model in this component shares one analytics
      // manager instead of getting a new one per request.
      this.analyticsManagerProvider = DoubleCheck.provider(ShowHomeRepositoryFactory.create(showHomeModuleParam, analyticsGatewayProvider, schedulersProvider));
      // Assigned just before its use on the next line; the factory receives the field's value at
      // call time, so assigning it later would pass null.
      this.toggleableProvider = new ToggleableProvider(showHomeComponentParam);
      // DoubleCheck builds the interactor once, on the first get(). It is built from the
      // repository, the shared analytics manager, the Toggleable and the schedulers.
      this.dataSourceProvider = DoubleCheck.provider(ShowHomeUseCaseFactory.create(showHomeModuleParam, contentRepositoryProvider, analyticsManagerProvider, toggleableProvider, schedulersProvider));
      this.extrasProvider = new ExtrasProvider(showHomeComponentParam);
      this.navigatorProvider = new NavigatorProvider(showHomeComponentParam);
      // One gradient event per component, created from the module on first use.
      this.eventProvider = DoubleCheck.provider(GradientBackgroundEventFactory.create(showHomeModuleParam));
      this.playerControllerPoolProvider = new PlayerControllerPoolProvider(showHomeComponentParam);
      // The view model factories are not wrapped in DoubleCheck, so each lookup through them
      // can yield a new view model.
      this.viewModelProvider = ShowHomeViewModelFactory.create(dataSourceProvider, extrasProvider, navigatorProvider, analyticsManagerProvider, schedulersProvider, eventProvider, playerControllerPoolProvider);
      // Unlike the factories around it, this one takes no analytics manager or event.
      this.showHomeProvider = ShowHomeScreenViewModelFactory.create(dataSourceProvider, extrasProvider, navigatorProvider, schedulersProvider);
      this.detailProvider = FallbackRecordAnalytics.create(dataSourceProvider, extrasProvider, navigatorProvider, analyticsManagerProvider, schedulersProvider);
      this.playerProvider = SmartTileCtaViewModelFactory.create(dataSourceProvider, extrasProvider, navigatorProvider, analyticsManagerProvider, schedulersProvider, eventProvider);
      // Gets only the data source, extras and schedulers.
      this.sessionProvider = ShowHomeSectionViewModelFactory.create(dataSourceProvider, extrasProvider, schedulersProvider);
    }

    /**
     * The raw casts are needed because Provider<TorvaLorViewModel> is not a Provider<ViewModel>
     * under Java generics. The key classes and the provider types must stay paired by hand.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
      // Builds a new map on each call. ImmutableMap.of throws on a repeated key, so two entries
      // for the same class fail at runtime.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
          ShowHomeViewModel.class, (Provider) viewModelProvider,
          showhome.viewmodel.ShowHomeViewModel.class, (Provider) showHomeProvider,
          TorvaLorViewModel.class, (Provider) detailProvider,
          SmartTileCtaViewModel.class, (Provider) playerProvider,
          ShowHomeSectionViewModel.class, (Provider) sessionProvider);
    }

    @Override
    public ViewModelFactory viewModelFactory() {
      // Each call returns a new factory, but all of them share this component's providers and so
      // its cached interactor, analytics manager and event.
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Forwards to the parent's getShowHomeRepository() on every get(); like the other adapters
     * below, it caches nothing itself.
     */
    private static final class ContentRepositoryProvider implements Provider<ContentRepository> {
      private final ShowHomeComponent component;

      ContentRepositoryProvider(ShowHomeComponent component) {
        this.component = component;
      }

      @Override
      public ContentRepository get() {
        // checkNotNullFromProvides throws NullPointerException if the parent returns null, so null
        // never reaches a factory.
        return Preconditions.checkNotNullFromProvides(component.getShowHomeRepository());
      }
    }

    private static final class AnalyticsGatewayProvider implements Provider<ShowHomeAnalyticsGateway> {
      private final ShowHomeComponent component;

      AnalyticsGatewayProvider(ShowHomeComponent component) {
        this.component = component;
      }

      @Override
      public ShowHomeAnalyticsGateway get() {
        return Preconditions.checkNotNullFromProvides(component.getAnalyticsGateway());
      }
    }

    private static final class SchedulersProvider implements Provider<Schedulers> {
      private final ShowHomeComponent component;

      SchedulersProvider(ShowHomeComponent component) {
        this.component = component;
      }

      @Override
      public Schedulers get() {
        // Every consumer of schedulers goes through this adapter, so each get() asks the parent
        // again.
        return Preconditions.checkNotNullFromProvides(component.getSchedulers());
      }
    }

    /**
     * Declared here rather than with the other fields, but assigned in initialize() like them.
     */
    private Provider<Toggleable> toggleableProvider;

    private static final class ToggleableProvider implements Provider<Toggleable> {
      private final ShowHomeComponent component;

      ToggleableProvider(ShowHomeComponent component) {
        this.component = component;
      }

      @Override
      public Toggleable get() {
        // The Toggleable comes from the parent's getAuthenticationGateway().
        return Preconditions.checkNotNullFromProvides(component.getAuthenticationGateway());
      }
    }

    private static final class ExtrasProvider implements Provider<ShowHomeExtras> {
      private final ShowHomeComponent component;

      ExtrasProvider(ShowHomeComponent component) {
        this.component = component;
      }

      @Override
      public ShowHomeExtras get() {
        return Preconditions.checkNotNullFromProvides(component.getExtras());
      }
    }

    private static final class NavigatorProvider implements Provider<ShowHomeNavigator> {
      private final ShowHomeComponent component;

      NavigatorProvider(ShowHomeComponent component) {
        this.component = component;
      }

      @Override
      public ShowHomeNavigator get() {
        // The navigator is fetched from the parent on each get() and passed to four of the five
        // view model factories.
        return Preconditions.checkNotNullFromProvides(component.getNavigator());
      }
    }

    private static final class PlayerControllerPoolProvider implements Provider<PlayerControllerPool> {
      private final ShowHomeComponent component;

      PlayerControllerPoolProvider(ShowHomeComponent component) {
        this.component = component;
      }

      @Override
      public PlayerControllerPool get() {
        // The pool is taken from the parent's getViewModel().
        return Preconditions.checkNotNullFromProvides(component.getViewModel());
      }
    }
  }
}
