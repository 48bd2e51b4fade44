/*
 * Builds the networks analytics object from the Application. get() pulls the Application from its
 * provider and hands it to the module. The factory keeps no cached instance, so each get() asks
 * the module again.
 */
package com.cylara.nbctvapp.ui.networks.inject;

import android.app.Application;

import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksAnalyticsFactory implements Factory<NetworksAnalytics> {
  // Holds the module, not an Application; the Application itself comes from applicationProvider2.
  private final NetworksModule applicationProvider;

  private final Provider<Application> applicationProvider2;

  public NetworksAnalyticsFactory(NetworksModule applicationProvider,
      Provider<Application> applicationProvider2) {
    this.applicationProvider = applicationProvider;
    this.applicationProvider2 = applicationProvider2;
  }

  @Override
  public NetworksAnalytics get() {
    return proxyProvideNetworksAnalytics(applicationProvider, applicationProvider2.get());
  }

  public static NetworksAnalyticsFactory create(NetworksModule applicationProvider,
      Provider<Application> applicationProvider2) {
    return new NetworksAnalyticsFactory(applicationProvider, applicationProvider2);
  }

  // Throws NullPointerException if the module returns null, so a bad provision fails at once.
  public static NetworksAnalytics proxyProvideNetworksAnalytics(NetworksModule instance,
      Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworksAnalytics(context));
  }
}
