/*
 * Builds StartupInitializersImpl for Dagger from ten startup dependencies, each supplied through
 * its own Provider. create() bundles the providers into a factory. Each call to get() asks every
 * provider for a value and hands the ten values to newInstance, which passes them to the
 * StartupInitializersImpl constructor in the same fixed order. Callers that already hold the
 * dependency objects can call newInstance directly and skip the providers.
 */
package com.cylara.commonui.components.ui.main.startup;

import app.startup.NbcAuthStartupInitializer;
import app.startup.CloudPathStartupInitializer;
import app.startup.ConfigProviderStartupInitializer;
import app.startup.ImagePolicyStartupInitializer;
import app.startup.IterableKitStartupInitializer;
import app.startup.LaunchDarklyStartupInitializer;
import app.startup.LoggingInitializer;
import app.startup.MParticleStartupInitializer;
import app.startup.MParticleUserIdInitializer;

import dagger.Factory;

import privacy.OneTrustStartup;

import inject.Provider;

/**
 * Implements Dagger's Factory so the object graph can obtain StartupInitializersImpl through
 * get().
 */
public final class StartupInitializersImpl_Factory implements Factory<StartupInitializersImpl> {
  /**
   * Each provider is stored unresolved, so its dependency is looked up when get() runs and not
   * when the factory is built.
   */
  private final Provider<LaunchDarklyStartupInitializer> launchDarklyProvider;

  private final Provider<MParticleStartupInitializer> mParticleProvider;

  private final Provider<ConfigProviderStartupInitializer> configProviderProvider;

  private final Provider<ImagePolicyStartupInitializer> imagePolicyProvider;

  private final Provider<LoggingInitializer> loggingProvider;

  private final Provider<CloudPathStartupInitializer> cloudPathProvider;

  private final Provider<MParticleUserIdInitializer> mParticleUserIdProvider;

  private final Provider<NbcAuthStartupInitializer> authProvider;

  private final Provider<IterableKitStartupInitializer> iterableKitProvider;

  private final Provider<OneTrustStartup> oneTrustProvider;

  /**
   * The values are passed by position, so the parameter order must match the order that
   * newInstance and the StartupInitializersImpl constructor expect.
   */
  public StartupInitializersImpl_Factory(Provider<LaunchDarklyStartupInitializer> launchDarklyProvider,
      Provider<MParticleStartupInitializer> mParticleProvider,
      Provider<ConfigProviderStartupInitializer> configProviderProvider,
      Provider<ImagePolicyStartupInitializer> imagePolicyProvider,
      Provider<LoggingInitializer> loggingProvider,
      Provider<CloudPathStartupInitializer> cloudPathProvider,
      Provider<MParticleUserIdInitializer> mParticleUserIdProvider,
      Provider<NbcAuthStartupInitializer> authProvider,
      Provider<IterableKitStartupInitializer> iterableKitProvider,
      Provider<OneTrustStartup> oneTrustProvider) {
    this.launchDarklyProvider = launchDarklyProvider;
    this.mParticleProvider = mParticleProvider;
    this.configProviderProvider = configProviderProvider;
    this.imagePolicyProvider = imagePolicyProvider;
    this.loggingProvider = loggingProvider;
    this.cloudPathProvider = cloudPathProvider;
    this.mParticleUserIdProvider = mParticleUserIdProvider;
    this.authProvider = authProvider;
    this.iterableKitProvider = iterableKitProvider;
    this.oneTrustProvider = oneTrustProvider;
  }

  @Override
  public StartupInitializersImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in their declared
    // order. Every get() call returns a new StartupInitializersImpl, because newInstance always
    // uses new.
    return newInstance(launchDarklyProvider.get(), mParticleProvider.get(), configProviderProvider.get(), imagePolicyProvider.get(), loggingProvider.get(), cloudPathProvider.get(), mParticleUserIdProvider.get(), authProvider.get(), iterableKitProvider.get(), oneTrustProvider.get());
  }

  /**
   * Static entry point that only wraps the ten providers; nothing is resolved or constructed until
   * get() is called.
   */
  public static StartupInitializersImpl_Factory create(
      Provider<LaunchDarklyStartupInitializer> launchDarklyProvider,
      Provider<MParticleStartupInitializer> mParticleProvider,
      Provider<ConfigProviderStartupInitializer> configProviderProvider,
      Provider<ImagePolicyStartupInitializer> imagePolicyProvider,
      Provider<LoggingInitializer> loggingProvider,
      Provider<CloudPathStartupInitializer> cloudPathProvider,
      Provider<MParticleUserIdInitializer> mParticleUserIdProvider,
      Provider<NbcAuthStartupInitializer> authProvider,
      Provider<IterableKitStartupInitializer> iterableKitProvider,
      Provider<OneTrustStartup> oneTrustProvider) {
    return new StartupInitializersImpl_Factory(launchDarklyProvider, mParticleProvider, configProviderProvider, imagePolicyProvider, loggingProvider, cloudPathProvider, mParticleUserIdProvider, authProvider, iterableKitProvider, oneTrustProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards them unchanged to the constructor,
   * so a null passed here reaches StartupInitializersImpl as is.
   */
  public static StartupInitializersImpl newInstance(
      LaunchDarklyStartupInitializer launchDarklyStartupInitializer,
      MParticleStartupInitializer mParticleStartupInitializer,
      ConfigProviderStartupInitializer configProviderStartupInitializer,
      ImagePolicyStartupInitializer imagePolicyStartupInitializer,
      LoggingInitializer loggingInitializer,
      CloudPathStartupInitializer cloudPathStartupInitializer,
      MParticleUserIdInitializer mParticleUserIdInitializer,
      NbcAuthStartupInitializer authStartupInitializer,
      IterableKitStartupInitializer iterableKitStartupInitializer,
      OneTrustStartup oneTrustStartup) {
    return new StartupInitializersImpl(launchDarklyStartupInitializer, mParticleStartupInitializer, configProviderStartupInitializer, imagePolicyStartupInitializer, loggingInitializer, cloudPathStartupInitializer, mParticleUserIdInitializer, authStartupInitializer, iterableKitStartupInitializer, oneTrustStartup);
  }
}
