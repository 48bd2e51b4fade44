/*
 * Builds a ShowHomeSectionViewModel from three providers. Each provider is read only inside get(),
 * so every call yields a new view model with the dependencies of that moment.
 */
package showhomescreen;

import app.content.ShowHomeInteractor;
import app.showhome.ShowHomeExtras;
import scheduling.Schedulers;
import showhome.viewmodel.ShowHomeSectionViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ShowHomeSectionViewModel: a new view model on every get(), from the providers' current values.
 */
public final class ShowHomeSectionViewModelFactory implements Factory<ShowHomeSectionViewModel> {
  /**
   * No navigator is held here; the section view model takes only the interactor, extras and
   * schedulers.
   */
  private final Provider<ShowHomeInteractor> interactorProvider;

  private final Provider<ShowHomeExtras> extrasProvider;

  private final Provider<Schedulers> schedulersProvider;

  public ShowHomeSectionViewModelFactory(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<Schedulers> schedulersProvider) {
    this.interactorProvider = interactorProvider;
    this.extrasProvider = extrasProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static ShowHomeSectionViewModelFactory create(Provider<ShowHomeInteractor> interactorProvider,
      Provider<ShowHomeExtras> extrasProvider,
      Provider<Schedulers> schedulersProvider) {
    // create only forwards the three providers to the constructor.
    return new ShowHomeSectionViewModelFactory(interactorProvider, extrasProvider, schedulersProvider);
  }

  @Override
  public ShowHomeSectionViewModel get() {
    // Each get() calls every provider once, in the constructor's order: interactor, extras,
    // schedulers.
    return new ShowHomeSectionViewModel(interactorProvider.get(), extrasProvider.get(), schedulersProvider.get());
  }
}
