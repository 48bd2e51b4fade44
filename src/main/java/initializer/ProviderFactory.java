package initializer;

import app.config5.DeviceType;
import factory.Factory2;
import providers.Provider2;

/**
 * Factory that builds a new DeviceTypeInitializer on every get(), reading the device type from the
 * provider at that moment.
 */
public final class ProviderFactory implements Factory2<DeviceTypeInitializer> {

    private final Provider2<DeviceType> provider;

    public ProviderFactory(Provider2<DeviceType> provider) {
        this.provider = provider;
    }

    /**
     * Static creator; the same as calling the constructor.
     */
    public static ProviderFactory create(Provider2<DeviceType> provider) {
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
