/*
 * Dagger factory for IterableInitializer, which needs an AppEventSource and AppResources. create
 * stores both providers. On every call, get asks each provider for a value and passes both, event
 * source first, to newInstance, which builds a new initializer.
 */
package initializer;

import app.core.manager.AppResources;
import dagger.internal.Factory;
import javax.inject.Provider;
import events.AppEventSource;

public final class SectionFactory implements Factory<IterableInitializer> {

    private final Provider<AppEventSource> sectionProvider;

    private final Provider<AppResources> itemProvider;

    public SectionFactory(Provider<AppEventSource> section, Provider<AppResources> items) {
        this.sectionProvider = section;
        this.itemProvider = items;
    }

    public static SectionFactory create(Provider<AppEventSource> section, Provider<AppResources> items) {
        return new SectionFactory(section, items);
    }


    public static IterableInitializer newInstance(AppEventSource section, AppResources items) {
        return new IterableInitializer(section, items);
    }

    @Override
    public IterableInitializer get() {
        // Both providers are queried on each call, so any sharing of the dependencies comes from
        // the providers' own scoping, not from this factory.
        return newInstance(this.sectionProvider.get(), this.itemProvider.get());
    }
}
