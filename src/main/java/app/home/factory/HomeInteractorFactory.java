package app.home.factory;

import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;
import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;

import app.playback3.PlaybackControls;
import initializer.DaggerProviders;
import initializer.Factory2;
import scheduler.SchedulerProvider;
import inject.Provider2;

/**
 * Factory for the home interactor. The string provider supplies the home fragment URL, which is
 * passed as the last argument.
 */
public final class HomeInteractorFactory implements Factory2<HomeInteractor> {
    private final HomeModule module;
    private final Provider2<MockPageProvider> mockPageProvider;
    private final Provider2<PlaybackControls> dataProvider;
    private final Provider2<SchedulerProvider> serviceProvider;
    private final Provider2<HomePageType> pageTypeProvider;
    private final Provider2<String> stringProvider;

    public HomeInteractorFactory(HomeModule module, Provider2<MockPageProvider> mockPageProvider, Provider2<PlaybackControls> dataProvider, Provider2<SchedulerProvider> serviceProvider, Provider2<HomePageType> pageTypeProvider, Provider2<String> stringProvider) {
        this.module = module;
        this.mockPageProvider = mockPageProvider;
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        this.pageTypeProvider = pageTypeProvider;
        this.stringProvider = stringProvider;
    }

    public static HomeInteractorFactory create(HomeModule module, Provider2<MockPageProvider> mockPageProvider, Provider2<PlaybackControls> dataProvider, Provider2<SchedulerProvider> serviceProvider, Provider2<HomePageType> pageTypeProvider, Provider2<String> stringProvider) {
        return new HomeInteractorFactory(module, mockPageProvider, dataProvider, serviceProvider, pageTypeProvider, stringProvider);
    }

    /**
     * Argument order must match the module method exactly: the mock page provider, then playback
     * controls, then the scheduler provider, then the page type, then the URL. Swapping the two
     * String-typed or similarly typed inputs would compile but wire the wrong values.
     */
    public static HomeInteractor provideHomeInteractor(HomeModule module, MockPageProvider mockPageProvider, PlaybackControls dataProviderStoreManager, SchedulerProvider schedulerProvider, HomePageType homePageType, String homeFragmentUrl) {
        return DaggerProviders.checkNotNull(module.provideHomeInteractor(mockPageProvider, dataProviderStoreManager, schedulerProvider, homePageType, homeFragmentUrl));
    }

    @Override
    public HomeInteractor get() {
        // All five providers are resolved on every call, before the module is invoked.
        return provideHomeInteractor(module, mockPageProvider.get(), dataProvider.get(), serviceProvider.get(), pageTypeProvider.get(), stringProvider.get());
    }
}
