package app.di7;

import events.AppEventSource;
import events.AppEventSourceImpl;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Exposes AppEventSourceImpl as AppEventSource.
 */
public final class EventSourceFactory implements Factory2<AppEventSource> {
  private final AppModule module;

  private final Provider2<AppEventSourceImpl> implProvider;

  public EventSourceFactory(AppModule module, Provider2<AppEventSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppEventSource get() {
    // Consumers get the implementation instance unchanged, so its scope decides whether it is
    // shared.
    return provideInstance(module, implProvider.get());
  }

  public static EventSourceFactory create(AppModule module,
      Provider2<AppEventSourceImpl> implProvider) {
    return new EventSourceFactory(module, implProvider);
  }

  public static AppEventSource provideInstance(AppModule module, AppEventSourceImpl impl) {
    // This fails only if the implementation provider gave null.
    return DaggerProviders.checkNotNull(module.provideEventSource(impl));
  }
}
