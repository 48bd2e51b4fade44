/*
 * Dagger factory that asks the module's provideEndCardResources for a ResourceLookup, built from a
 * Context taken from its provider on each get(). ResourceLookup is the input type that
 * ServiceFactory and AggregateFactory consume.
 */
package di.module;

import android.content.Context;

import app.resources15.ResourceLookup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientFactory implements Factory<ResourceLookup> {
  private final EndCardModule module;

  private final Provider<Context> contextProvider;

  public ClientFactory(EndCardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceLookup get() {
    // Fetches the Context again on every call.
    return provide(module, contextProvider.get());
  }

  public static ClientFactory create(EndCardModule module, Provider<Context> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }

  public static ResourceLookup provide(EndCardModule instance, Context context) {
    // Throws when the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideEndCardResources(context));
  }
}
