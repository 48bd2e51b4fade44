/*
 * Builds the FeatureProvider by handing the DependencyRegistry from commonAppProvider to
 * FeatureDependenciesModule.provideFeatureDependencies. Both get() and the static provideFeature
 * end in the same module call, and its result is passed through Preconditions.f.
 */
package com.cylara.nbctvapp.di;

import com.cylara.base.feature.FeatureProvider;
import com.cylara.commonapp.di.DependencyRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFactory implements Factory<FeatureProvider> {
  private final FeatureDependenciesModule module;

  private final Provider<DependencyRegistry> commonAppProvider;

  public FeatureFactory(FeatureDependenciesModule module, Provider<DependencyRegistry> commonAppProvider) {
    this.module = module;
    this.commonAppProvider = commonAppProvider;
  }

  public static FeatureFactory create(FeatureDependenciesModule module, Provider<DependencyRegistry> commonAppProvider) {
    return new FeatureFactory(module, commonAppProvider);
  }

  public static FeatureProvider provideFeature(FeatureDependenciesModule module, DependencyRegistry commonApp) {
    return Preconditions.f(module.provideFeatureDependencies(commonApp));
  }

  @Override
  public FeatureProvider get() {
    return provideFeature(module, commonAppProvider.get());
  }
}
