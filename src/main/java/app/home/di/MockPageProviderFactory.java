package app.home.di;

import android.content.Context;

import com.google.gson.Gson;
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import scheduling.Schedulers;
import javax.inject.Provider;

/**
 * Builds the MockPageProvider from a Context, a Schedulers and a Gson instance. All three
 * are resolved on every get().
 */
public final class MockPageProviderFactory implements Factory<MockPageProvider> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Schedulers> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  public MockPageProviderFactory(HomeModule module, Provider<Context> contextProvider,
      Provider<Schedulers> resourcesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MockPageProviderFactory create(HomeModule module,
      Provider<Context> contextProvider, Provider<Schedulers> resourcesProvider,
      Provider<Gson> gsonProvider) {
    return new MockPageProviderFactory(module, contextProvider, resourcesProvider, gsonProvider);
  }

  /**
   * All construction logic lives in HomeModule. This method only forwards the arguments and passes
   * the result through Preconditions.checkNotNullFromProvides.
   */
  public static MockPageProvider provideMockPageProvider(HomeModule instance, Context context,
      Schedulers resources, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockPageProvider(context, resources, gson));
  }

  @Override
  public MockPageProvider get() {
    return provideMockPageProvider(module, contextProvider.get(), resourcesProvider.get(), gsonProvider.get());
  }
}
