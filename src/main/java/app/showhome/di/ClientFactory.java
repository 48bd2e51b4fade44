package app.showhome.di;

import android.content.Context;

import app.showhome.ShowHomeExtras;

import iu.d_2;
import iu.h_2;

import vv.a_2;

/**
 * Provider for ShowHomeExtras, built by the module from a Context obtained at get() time.
 */
public final class ClientFactory implements d_2<ShowHomeExtras> {
  private final ShowHomeModule module;

  private final a_2<Context> contextProvider;

  public ClientFactory(ShowHomeModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShowHomeExtras get() {
    return provideClient(module, contextProvider.get());
  }

  public static ClientFactory create(ShowHomeModule module,
      a_2<Context> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }

  public static ShowHomeExtras provideClient(ShowHomeModule instance, Context context) {
    // Result goes through h_2.f like the other module-backed factories.
    return h_2.f(instance.createShowHomeResources(context));
  }
}
