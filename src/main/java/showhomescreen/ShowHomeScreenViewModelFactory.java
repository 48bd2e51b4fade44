/*
 * Builds a ShowHomeViewModel from four providers. Nothing is cached, so each get() asks every
 * provider again and yields a new view model with whatever each provider returns at that moment.
 */
package showhomescreen;

import app.content.ShowHomeInteractor;
import app.showhome.ShowHomeExtras;
import app.showhome.ShowHomeNavigator;
import scheduling.Schedulers;
import showhome.viewmodel.ShowHomeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ShowHomeViewModel: a new view model on every get(), from the providers' current values.
 */
public final class ShowHomeScreenViewModelFactory implements Factory<ShowHomeViewModel> {
  /**
   * Providers are held instead of values, so the dependencies are read only when get() runs, not
   * when the factory is built.
   */
  private final Provider<ShowHomeInteractor> interactorProvider;

  private final Provider<ShowHomeExtras> extrasProvider;

  private final Provider<ShowHomeNavigator> navigatorProvider;

  private final Provider<Schedulers> schedulersProvider;

  public ShowHomeScreenViewModelFactory(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<ShowHomeNavigator> navigatorProvider,
      Provider<Schedulers> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.extrasProvider = extrasProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ShowHomeScreenViewModelFactory create(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<ShowHomeNavigator> navigatorProvider,
      Provider<Schedulers> schedulersProvider) {
    // create does nothing beyond calling the constructor with the same four providers.
    return new ShowHomeScreenViewModelFactory(interactorProvider, extrasProvider, navigatorProvider, schedulersProvider);
  }

  @Override
  public ShowHomeViewModel get() {
    // Arguments follow the view model constructor's order: interactor, extras, navigator,
    // schedulers. Each provider is called exactly once per get().
    return new ShowHomeViewModel(interactorProvider.get(), extrasProvider.get(), navigatorProvider.get(), schedulersProvider.get());
  }
}
