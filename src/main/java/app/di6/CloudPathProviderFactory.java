/*
 * Supplies AnalyticsEventSource to Dagger from VodModule.provideDeviceManager, using a Context
 * resolved from its provider.
 */
package app.di6;

import android.content.Context;

import com.cylara.cloudpathwrapper.AnalyticsEventSource;

public final class CloudPathProviderFactory implements dagger.internal.Factory<AnalyticsEventSource> {
  private final VodModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public CloudPathProviderFactory(VodModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CloudPathProviderFactory create(VodModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new CloudPathProviderFactory(module, contextProvider);
  }

  /**
   * A null from the module makes the check throw NullPointerException.
   */
  public static AnalyticsEventSource provideCloudPath(VodModule instance, Context context) {
    // Result goes through dagger.internal.Preconditions.checkNotNullFromProvides before being handed to callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceManager(context));
  }

  @Override
  public AnalyticsEventSource get() {
    // Nothing is cached: each call re-reads the Context provider and calls the module again.
    return provideCloudPath(module, contextProvider.get());
  }
}
