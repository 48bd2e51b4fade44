package app.evtedex;

import com.cylara.cloudpathwrapper.CloudpathGalteLix;

import initializer.DaggerProviders;
import initializer.Factory2;

import player.track.PlayerGalteLix2;

import providers.Provider2;

/**
 * Factory for the player track changer, built by the module around the cloud path track changer.
 */
@SuppressWarnings({
    "raw",
    "WeakerAccess",
    "unused"
})
public final class ClientFactory implements Factory2<PlayerGalteLix2> {
    private final EvtedexFeatureDepModule module;

    private final Provider2<CloudpathGalteLix> cloudPathProvider;

    public ClientFactory(EvtedexFeatureDepModule module,
        Provider2<CloudpathGalteLix> cloudPathProvider) {
        this.module = module;
        this.cloudPathProvider = cloudPathProvider;
    }

    public static ClientFactory create(EvtedexFeatureDepModule module,
        Provider2<CloudpathGalteLix> cloudPathProvider) {
        return new ClientFactory(module, cloudPathProvider);
    }

    // Static path used by generated graph code; a null from the module fails here.
    public static PlayerGalteLix2 provideClient(EvtedexFeatureDepModule module,
        CloudpathGalteLix cloudPath) {
        return DaggerProviders.checkNotNull(module.client(cloudPath));
    }

    @Override
    public PlayerGalteLix2 get() {
        // The wrapped track changer comes from its provider on each call, so reuse depends on that
        // provider's scope.
        return provideClient(module, cloudPathProvider.get());
    }
}
