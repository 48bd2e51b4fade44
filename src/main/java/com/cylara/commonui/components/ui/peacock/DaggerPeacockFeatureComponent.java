/*
 * Assembles the Peacock feature's object graph by hand. A builder collects a module and a
 * dependencies object, and the component wires providers so that its ViewModelFactory can build
 * PeacockViewModel from analytics, a router and an interactor. Analytics, router and interactor
 * come from the module, while the interactor's data manager and schedulers are pulled from the
 * dependencies on demand. The providers set up here hold no cached instance; the module factories
 * call the module on each get.
 */
package com.cylara.commonui.components.ui.peacock;

import androidx.lifecycle.ViewModel;

import app.playback3.PlaybackControls;
import app.viewmodel.ViewModelFactory;

import com.google.common.collect.ImmutableMap;
import com.cylara.commonui.components.ui.peacock.analytics.PeacockAnalytics;
import com.cylara.commonui.components.ui.peacock.interactor.PeacockInteractor;
import com.cylara.commonui.components.ui.peacock.router.PeacockRouter;
import com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel;
import com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel_Factory;

import dagger.internal.Preconditions;

import java.util.Map;

import scheduling.Schedulers;

import javax.inject.Provider;

public final class DaggerPeacockFeatureComponent {
  /**
   * Entry point; both setModule and setDependencies must be called before build.
   */
  public static PeacockFeatureComponent.Builder newBuilder() {
    return new Builder();
  }

  private static final class Builder implements PeacockFeatureComponent.Builder {
    private PeacockFeatureModule module;

    private PeacockFeatureDependencies dependencies;

    @Override
    public PeacockFeatureComponent build() {
      // checkBuilderRequirement throws IllegalStateException when a field was never set, so a
      // missing module or dependencies object fails here rather than on first use.
      Preconditions.checkBuilderRequirement(module, PeacockFeatureModule.class);
      Preconditions.checkBuilderRequirement(dependencies, PeacockFeatureDependencies.class);
      return new PeacockFeatureComponentImpl(module, dependencies);
    }

    @Override
    public Builder setDependencies(PeacockFeatureDependencies dependencies) {
      // Each setter passes its argument through checkNotNull before storing it, and returns the builder
      // for chaining.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder setModule(PeacockFeatureModule peacockModule) {
      // A null module throws NullPointerException at once; calling a setter again replaces the
      // earlier value.
      this.module = Preconditions.checkNotNull(peacockModule);
      return this;
    }
  }

  private static final class PeacockFeatureComponentImpl implements PeacockFeatureComponent {
    private final PeacockFeatureComponentImpl peacockFeatureComponentImpl = this;

    private Provider<PeacockAnalytics> providePeacockAnalyticsProvider;

    private Provider<PeacockRouter> providePeacockRouterProvider;

    private Provider<PlaybackControls> getDataManagerProvider;

    private Provider<Schedulers> getSchedulerProviderProvider;

    private Provider<PeacockInteractor> providePeacockInteractorProvider;

    private Provider<PeacockViewModel> peacockViewModelProvider;

    private PeacockFeatureComponentImpl(PeacockFeatureModule peacockModule,
        PeacockFeatureDependencies peacockFeatureDependenciesParam) {

      initialize(peacockModule,peacockFeatureDependenciesParam);
    }

    /**
     * Order matters: the data-manager and scheduler providers must exist before the interactor
     * factory is created, and the analytics, router and interactor providers before the view model
     * factory, because each create call stores the provider references it is given.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PeacockFeatureModule peacockModule,
        final PeacockFeatureDependencies peacockFeatureDependenciesParam) {
      this.providePeacockAnalyticsProvider = PeacockFeatureModule_ProvidePeacockAnalyticsFactory.create(peacockModule);
      this.providePeacockRouterProvider = PeacockFeatureModule_ProvidePeacockRouterFactory.create(peacockModule);
      this.getDataManagerProvider = new GetDataManagerProvider(peacockFeatureDependenciesParam);
      this.getSchedulerProviderProvider = new GetSchedulerProviderProvider(peacockFeatureDependenciesParam);
      this.providePeacockInteractorProvider = PeacockFeatureModule_ProvidePeacockInteractorFactory.create(peacockModule, getDataManagerProvider, getSchedulerProviderProvider);
      this.peacockViewModelProvider = PeacockViewModel_Factory.create(providePeacockAnalyticsProvider, providePeacockRouterProvider, providePeacockInteractorProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider cast lets the PeacockViewModel provider sit in a map typed for ViewModel
      // providers; the map has this single entry, keyed by PeacockViewModel.class.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PeacockViewModel.class, (Provider) peacockViewModelProvider);
    }

    @Override
    public ViewModelFactory getViewModelFactory() {
      // Each call wraps a new immutable map in a new ViewModelFactory, but the providers behind it
      // are the same ones set up in initialize.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Adapts the dependencies' data manager into a Provider; getDataManager is called on every
     * get, not once.
     */
    private static final class GetDataManagerProvider implements Provider<PlaybackControls> {
      private final PeacockFeatureDependencies peacockFeatureDependencies;

      GetDataManagerProvider(PeacockFeatureDependencies peacockFeatureDependencies) {
        this.peacockFeatureDependencies = peacockFeatureDependencies;
      }

      @Override
      public PlaybackControls get() {
        // The returned data manager passes through checkNotNullFromComponent before reaching the interactor.
        return Preconditions.checkNotNullFromComponent(peacockFeatureDependencies.getDataManager());
      }
    }

    private static final class GetSchedulerProviderProvider implements Provider<Schedulers> {
      private final PeacockFeatureDependencies peacockFeatureDependencies;

      GetSchedulerProviderProvider(PeacockFeatureDependencies peacockFeatureDependencies) {
        this.peacockFeatureDependencies = peacockFeatureDependencies;
      }

      @Override
      public Schedulers get() {
        // Throws NullPointerException if the dependencies return a null scheduler provider.
        return Preconditions.checkNotNullFromComponent(peacockFeatureDependencies.getScheduleProvider());
      }
    }
  }
}
