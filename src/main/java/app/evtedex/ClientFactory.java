/*
 * Supplies a PlayerGalteLix2 built by EvtedexFeatureDepModule from a CloudpathGalteLix. Each get()
 * call pulls a cloud path from the injected provider and hands it to the static provideClient, so
 * nothing is cached here. Repeated calls rebuild the client unless the module or the provider
 * reuses instances.
 */
package app.evtedex;

import com.cylara.cloudpathwrapper.CloudpathGalteLix;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import player.track.PlayerGalteLix2;

import javax.inject.Provider;

@SuppressWarnings({
    "raw",
    "WeakerAccess",
    "unused"
})
public final class ClientFactory implements Factory<PlayerGalteLix2> {
    private final EvtedexFeatureDepModule module;

    private final Provider<CloudpathGalteLix> cloudPathProvider;

    public ClientFactory(EvtedexFeatureDepModule module,
        Provider<CloudpathGalteLix> cloudPathProvider) {
        this.module = module;
        this.cloudPathProvider = cloudPathProvider;
    }

    public static ClientFactory create(EvtedexFeatureDepModule module,
        Provider<CloudpathGalteLix> cloudPathProvider) {
        return new ClientFactory(module, cloudPathProvider);
    }

    public static PlayerGalteLix2 provideClient(EvtedexFeatureDepModule module,
        CloudpathGalteLix cloudPath) {
        // checkNotNull turns a null from the module into a NullPointerException at injection time
        // instead of passing null on to the caller.
        return Preconditions.checkNotNull(module.providePlayerGalteLix(cloudPath));
    }

    @Override
    public PlayerGalteLix2 get() {
        return provideClient(module, cloudPathProvider.get());
    }
}
