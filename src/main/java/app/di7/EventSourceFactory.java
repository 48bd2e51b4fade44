/*
 * Exposes an AppEventSourceImpl as the AppEventSource interface: get() resolves the implementation
 * from its provider, and AppModule.provideEventSource returns the same object under the interface
 * type.
 */
package app.di7;

import events.AppEventSource;
import events.AppEventSourceImpl;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventSourceFactory implements Factory<AppEventSource> {
  private final AppModule module;

  private final Provider<AppEventSourceImpl> implProvider;

  public EventSourceFactory(AppModule module, Provider<AppEventSourceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AppEventSource get() {
    return provideInstance(module, implProvider.get());
  }

  public static EventSourceFactory create(AppModule module,
      Provider<AppEventSourceImpl> implProvider) {
    return new EventSourceFactory(module, implProvider);
  }

  public static AppEventSource provideInstance(AppModule module, AppEventSourceImpl impl) {
    // Because the module passes its argument through, this null check in effect tests what the
    // implementation provider returned.
    return Preconditions.checkNotNull(module.provideEventSource(impl));
  }
}
