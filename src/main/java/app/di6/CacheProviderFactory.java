/*
 * Supplies AlternateStreamToggle to Dagger from VodModule.provideAccessibilityManager, using a
 * Context resolved from its provider.
 */
package app.di6;

import android.content.Context;

import toggle.AlternateStreamToggle;

public final class CacheProviderFactory implements dagger.internal.Factory<AlternateStreamToggle> {
  private final VodModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public CacheProviderFactory(VodModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static CacheProviderFactory create(VodModule module, javax.inject.Provider<Context> contextProvider) {
    return new CacheProviderFactory(module, contextProvider);
  }

  /**
   * A null from the module makes the check throw NullPointerException.
   */
  public static AlternateStreamToggle provideCache(VodModule instance, Context context) {
    // The module result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccessibilityManager(context));
  }

  @Override
  public AlternateStreamToggle get() {
    // Nothing is cached: each call re-reads the Context provider and calls the module again.
    return provideCache(module, contextProvider.get());
  }
}
