/*
 * Builds a HomeInteractor on each get() by resolving five providers (mock page provider,
 * PlaybackControls, Schedulers, HomePageType and a String) and passing them in that order to
 * HomeModule.provideHomeInteractor. A null module result throws NullPointerException.
 */
package app.home.factory;

import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;
import com.cylara.commonui.components.ui.home.helper.HomePageType;
import com.cylara.commonui.components.ui.home.interactor.HomeInteractor;

import app.playback3.PlaybackControls;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

public final class HomeInteractorFactory implements Factory<HomeInteractor> {
    private final HomeModule module;
    private final Provider<MockPageProvider> mockPageProvider;
    /**
     * Supplies the PlaybackControls that provideHomeInteractor receives as
     * dataProviderStoreManager.
     */
    private final Provider<PlaybackControls> dataProvider;
    private final Provider<Schedulers> serviceProvider;
    private final Provider<HomePageType> pageTypeProvider;
    /**
     * This String is passed to the module as homeFragmentUrl. Its type alone does not tell it
     * apart from other String bindings, so the right provider must be supplied at construction.
     */
    private final Provider<String> stringProvider;

    public HomeInteractorFactory(HomeModule module, Provider<MockPageProvider> mockPageProvider, Provider<PlaybackControls> dataProvider, Provider<Schedulers> serviceProvider, Provider<HomePageType> pageTypeProvider, Provider<String> stringProvider) {
        this.module = module;
        this.mockPageProvider = mockPageProvider;
        this.dataProvider = dataProvider;
        this.serviceProvider = serviceProvider;
        this.pageTypeProvider = pageTypeProvider;
        this.stringProvider = stringProvider;
    }

    public static HomeInteractorFactory create(HomeModule module, Provider<MockPageProvider> mockPageProvider, Provider<PlaybackControls> dataProvider, Provider<Schedulers> serviceProvider, Provider<HomePageType> pageTypeProvider, Provider<String> stringProvider) {
        return new HomeInteractorFactory(module, mockPageProvider, dataProvider, serviceProvider, pageTypeProvider, stringProvider);
    }

    /**
     * The parameter order here must match the module method, because two of these share no type
     * checks beyond position for a wrong provider of the same type.
     */
    public static HomeInteractor provideHomeInteractor(HomeModule module, MockPageProvider mockPageProvider, PlaybackControls dataProviderStoreManager, Schedulers schedulerProvider, HomePageType homePageType, String homeFragmentUrl) {
        return Preconditions.checkNotNull(module.provideHomeInteractor(mockPageProvider, dataProviderStoreManager, schedulerProvider, homePageType, homeFragmentUrl));
    }

    @Override
    public HomeInteractor get() {
        // Each provider is resolved once per call, in argument order, and its value goes to the
        // parameter in the same position.
        return provideHomeInteractor(module, mockPageProvider.get(), dataProvider.get(), serviceProvider.get(), pageTypeProvider.get(), stringProvider.get());
    }
}
