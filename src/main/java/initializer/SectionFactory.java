package initializer;

import app.core.manager.AppResources;
import factory.Factory2;
import providers.Provider2;
import events.AppEventSource;

/**
 * Factory that builds a new IterableInitializer on every get() from the event source and resources
 * current at that moment.
 */
public final class SectionFactory implements Factory2<IterableInitializer> {

    private final Provider2<AppEventSource> sectionProvider;

    private final Provider2<AppResources> itemProvider;

    public SectionFactory(Provider2<AppEventSource> section, Provider2<AppResources> items) {
        this.sectionProvider = section;
        this.itemProvider = items;
    }

    public static SectionFactory create(Provider2<AppEventSource> section, Provider2<AppResources> items) {
        return new SectionFactory(section, items);
    }


    /**
     * Usable without a factory instance when both arguments are already at hand.
     */
    public static IterableInitializer newInstance(AppEventSource section, AppResources items) {
        return new IterableInitializer(section, items);
    }

    @Override
    public IterableInitializer get() {
        // Both providers are queried on each call, event source first.
        return newInstance(this.sectionProvider.get(), this.itemProvider.get());
    }
}
