package app.di6;

import android.content.Context;

import com.cylara.cloudpathwrapper.AnalyticsEventSource;

/**
 * Supplies AnalyticsEventSource through VodModule.provideDeviceManager, fetching a fresh Context
 * from the provider on every get().
 */
public final class CloudPathProviderFactory implements iu.d_2<AnalyticsEventSource> {
  private final VodModule module;

  private final vv.a_2<Context> contextProvider;

  public CloudPathProviderFactory(VodModule module, vv.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CloudPathProviderFactory create(VodModule module,
      vv.a_2<Context> contextProvider) {
    return new CloudPathProviderFactory(module, contextProvider);
  }

  public static AnalyticsEventSource provideCloudPath(VodModule instance, Context context) {
    // Result goes through iu.h_2.f before being handed to callers.
    return iu.h_2.f(instance.provideDeviceManager(context));
  }

  @Override
  public AnalyticsEventSource get() {
    return provideCloudPath(module, contextProvider.get());
  }
}
