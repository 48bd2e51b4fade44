/*
 * Supplies ShowHomeExtras by calling ShowHomeModule.createShowHomeResources with a Context taken
 * from its provider on each get. Nothing is cached here, and a null from the module raises an
 * error instead of being injected.
 */
package app.showhome.di;

import android.content.Context;

import app.showhome.ShowHomeExtras;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientFactory implements Factory<ShowHomeExtras> {
  private final ShowHomeModule module;

  private final Provider<Context> contextProvider;

  public ClientFactory(ShowHomeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShowHomeExtras get() {
    return provideClient(module, contextProvider.get());
  }

  public static ClientFactory create(ShowHomeModule module,
      Provider<Context> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }

  public static ShowHomeExtras provideClient(ShowHomeModule instance, Context context) {
    // Result goes through Preconditions.checkNotNullFromProvides like the other module-backed factories.
    return Preconditions.checkNotNullFromProvides(instance.createShowHomeResources(context));
  }
}
