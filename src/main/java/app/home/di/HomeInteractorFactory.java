package app.home.di;

import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;
import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;

import app.playback3.PlaybackControls;
import iu.d_2;
import iu.h_2;
import scheduler.SchedulerProvider;
import vv.a_2;

/**
 * Builds the HomeInteractor from five inputs, each fetched from its provider on every get().
 */
public final class HomeInteractorFactory implements d_2<HomeInteractor> {
  private final HomeModule module;

  private final a_2<MockPageProvider> mockPageProvider;

  private final a_2<PlaybackControls> repositoryProvider;

  private final a_2<SchedulerProvider> resourcesProvider;

  private final a_2<HomePageType> pageTypeProvider;

  /**
   * The page tag is a plain String. Any String binding wired here is accepted, so the wiring alone
   * decides which value arrives.
   */
  private final a_2<String> pageTagProvider;

  public HomeInteractorFactory(HomeModule module, a_2<MockPageProvider> mockPageProvider,
      a_2<PlaybackControls> repositoryProvider,
      a_2<SchedulerProvider> resourcesProvider,
      a_2<HomePageType> pageTypeProvider, a_2<String> pageTagProvider) {
    this.module = module;
    this.mockPageProvider = mockPageProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.pageTypeProvider = pageTypeProvider;
    this.pageTagProvider = pageTagProvider;
  }

  public static HomeInteractorFactory create(HomeModule module,
      a_2<MockPageProvider> mockPageProvider, a_2<PlaybackControls> repositoryProvider,
      a_2<SchedulerProvider> resourcesProvider, a_2<HomePageType> pageTypeProvider,
      a_2<String> pageTagProvider) {
    return new HomeInteractorFactory(module, mockPageProvider, repositoryProvider, resourcesProvider, pageTypeProvider, pageTagProvider);
  }

  /**
   * Parameter order must match the module method. pageType and pageTag differ in type, but a
   * reorder of the other same-kind inputs would only be caught if their types differ.
   */
  public static HomeInteractor provideHomeInteractor(HomeModule instance,
      MockPageProvider mockPageProvider, PlaybackControls repository,
      SchedulerProvider resources, HomePageType pageType, String pageTag) {
    return h_2.f(instance.provideHomeInteractor(mockPageProvider, repository, resources, pageType, pageTag));
  }

  @Override
  public HomeInteractor get() {
    // Providers are read in declaration order, one get() each, before the module is called.
    return provideHomeInteractor(module, mockPageProvider.get(), repositoryProvider.get(), resourcesProvider.get(), pageTypeProvider.get(), pageTagProvider.get());
  }
}
