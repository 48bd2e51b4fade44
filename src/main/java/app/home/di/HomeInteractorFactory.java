/*
 * Builds the HomeInteractor for injection from five inputs: a MockPageProvider, PlaybackControls,
 * Schedulers, the HomePageType and a page tag String. Each get() resolves every provider once, in
 * the order the module method takes them, and hands them to provideHomeInteractor. A null result
 * throws a NullPointerException. No instance is kept, so repeated get() calls produce whatever the
 * module returns each time.
 */
package app.home.di;

import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;
import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;

import app.playback3.PlaybackControls;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class HomeInteractorFactory implements Factory<HomeInteractor> {
  private final HomeModule module;

  private final Provider<MockPageProvider> mockPageProvider;

  private final Provider<PlaybackControls> repositoryProvider;

  private final Provider<Schedulers> resourcesProvider;

  private final Provider<HomePageType> pageTypeProvider;

  /**
   * This is typed only as String, so the compiler accepts any String binding wired here, and
   * nothing in this class checks that it is the page tag.
   */
  private final Provider<String> pageTagProvider;

  public HomeInteractorFactory(HomeModule module, Provider<MockPageProvider> mockPageProvider,
      Provider<PlaybackControls> repositoryProvider,
      Provider<Schedulers> resourcesProvider,
      Provider<HomePageType> pageTypeProvider, Provider<String> pageTagProvider) {
    this.module = module;
    this.mockPageProvider = mockPageProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.pageTypeProvider = pageTypeProvider;
    this.pageTagProvider = pageTagProvider;
  }

  public static HomeInteractorFactory create(HomeModule module,
      Provider<MockPageProvider> mockPageProvider, Provider<PlaybackControls> repositoryProvider,
      Provider<Schedulers> resourcesProvider, Provider<HomePageType> pageTypeProvider,
      Provider<String> pageTagProvider) {
    return new HomeInteractorFactory(module, mockPageProvider, repositoryProvider, resourcesProvider, pageTypeProvider, pageTagProvider);
  }

  public static HomeInteractor provideHomeInteractor(HomeModule instance,
      MockPageProvider mockPageProvider, PlaybackControls repository,
      Schedulers resources, HomePageType pageType, String pageTag) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeInteractor(mockPageProvider, repository, resources, pageType, pageTag));
  }

  @Override
  public HomeInteractor get() {
    // The providers are resolved left to right as arguments, so a provider that fails aborts the
    // call before the later ones are touched.
    return provideHomeInteractor(module, mockPageProvider.get(), repositoryProvider.get(), resourcesProvider.get(), pageTypeProvider.get(), pageTagProvider.get());
  }
}
