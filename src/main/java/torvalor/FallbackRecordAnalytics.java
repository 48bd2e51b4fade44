/*
 * Builds a TorvaLorViewModel from five dependency providers. The constructor and create only store
 * the providers. get() asks each one once, in the view model's argument order, so whether a
 * dependency is shared between view models is up to its provider.
 */
package torvalor;

import app.content.ShowHomeAnalyticsManager;
import app.content.ShowHomeInteractor;
import app.showhome.ShowHomeExtras;
import app.showhome.ShowHomeNavigator;
import app.torvalor.TorvaLorViewModel;
import scheduling.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TorvaLorViewModel: a new view model on every get(), from the providers' current values.
 */
public final class FallbackRecordAnalytics implements Factory<TorvaLorViewModel> {
  /**
   * Providers stay unread until get(), so building the factory needs none of its dependencies yet.
   */
  private final Provider<ShowHomeInteractor> interactorProvider;

  private final Provider<ShowHomeExtras> extrasProvider;

  private final Provider<ShowHomeNavigator> navigatorProvider;

  private final Provider<ShowHomeAnalyticsManager> analyticsManagerProvider;

  private final Provider<Schedulers> schedulersProvider;

  public FallbackRecordAnalytics(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<ShowHomeNavigator> navigatorProvider,
      Provider<ShowHomeAnalyticsManager> analyticsManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.extrasProvider = extrasProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Static counterpart of the constructor; it calls none of the providers.
   */
  public static FallbackRecordAnalytics create(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<ShowHomeNavigator> navigatorProvider,
      Provider<ShowHomeAnalyticsManager> analyticsManagerProvider,
      Provider<Schedulers> schedulersProvider) {
    return new FallbackRecordAnalytics(interactorProvider, extrasProvider, navigatorProvider, analyticsManagerProvider, schedulersProvider);
  }

  @Override
  public TorvaLorViewModel get() {
    // Arguments follow the TorvaLorViewModel constructor order: interactor, extras, navigator,
    // analytics manager, then schedulers.
    return new TorvaLorViewModel(interactorProvider.get(), extrasProvider.get(), navigatorProvider.get(), analyticsManagerProvider.get(), schedulersProvider.get());
  }
}
