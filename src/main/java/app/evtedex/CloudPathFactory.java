/*
 * Supplies the CloudpathGalteLix that ClientFactory consumes by asking EvtedexFeatureDepModule on
 * every get() call. It takes no other dependency, and the static provideCloudPath lets the module
 * be called without a factory instance.
 */
package app.evtedex;

import com.cylara.cloudpathwrapper.CloudpathGalteLix;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings({
    "raw",
    "WeakerAccess",
    "unused"
})
public final class CloudPathFactory implements Factory<CloudpathGalteLix> {
    private final EvtedexFeatureDepModule module;

    public CloudPathFactory(EvtedexFeatureDepModule module) {
        this.module = module;
    }

    public static CloudPathFactory create(EvtedexFeatureDepModule module) {
        return new CloudPathFactory(module);
    }

    public static CloudpathGalteLix provideCloudPath(EvtedexFeatureDepModule module) {
        // A null result from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(module.provideCloudpathGalteLix());
    }

    @Override
    public CloudpathGalteLix get() {
        return provideCloudPath(module);
    }
}
