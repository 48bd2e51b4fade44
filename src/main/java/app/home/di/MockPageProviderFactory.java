package app.home.di;

import android.content.Context;

import com.google.gson.Gson;
import com.cylara.commonui.components.ui.bffcomponent.mock.MockPageProvider;

import iu.d_2;
import iu.h_2;
import scheduler.SchedulerProvider;
import vv.a_2;

/**
 * Builds the MockPageProvider from a Context, a SchedulerProvider and a Gson instance. All three
 * are resolved on every get().
 */
public final class MockPageProviderFactory implements d_2<MockPageProvider> {
  private final HomeModule module;

  private final a_2<Context> contextProvider;

  private final a_2<SchedulerProvider> resourcesProvider;

  private final a_2<Gson> gsonProvider;

  public MockPageProviderFactory(HomeModule module, a_2<Context> contextProvider,
      a_2<SchedulerProvider> resourcesProvider, a_2<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MockPageProviderFactory create(HomeModule module,
      a_2<Context> contextProvider, a_2<SchedulerProvider> resourcesProvider,
      a_2<Gson> gsonProvider) {
    return new MockPageProviderFactory(module, contextProvider, resourcesProvider, gsonProvider);
  }

  /**
   * All construction logic lives in HomeModule. This method only forwards the arguments and passes
   * the result through h_2.f.
   */
  public static MockPageProvider provideMockPageProvider(HomeModule instance, Context context,
      SchedulerProvider resources, Gson gson) {
    return h_2.f(instance.provideMockPageProvider(context, resources, gson));
  }

  @Override
  public MockPageProvider get() {
    return provideMockPageProvider(module, contextProvider.get(), resourcesProvider.get(), gsonProvider.get());
  }
}
