/*
 * Dagger factory that creates a new DeviceTypeInitializer on each get call, using the DeviceType
 * the wrapped provider supplies at that time. newInstance is the direct path when a DeviceType is
 * already available.
 */
package initializer;

import app.config5.DeviceType;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<DeviceTypeInitializer> {

    private final Provider<DeviceType> provider;

    public ProviderFactory(Provider<DeviceType> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<DeviceType> provider) {
        return new ProviderFactory(provider);
    }

    public static DeviceTypeInitializer newInstance(DeviceType type) {
        return new DeviceTypeInitializer(type);
    }

    @Override
    public DeviceTypeInitializer get() {
        return newInstance(this.provider.get());
    }

}
