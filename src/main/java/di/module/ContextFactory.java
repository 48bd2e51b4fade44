/*
 * Dagger factory that asks the module's provideEndCardAnalytics for an EndCardAnalytics, built
 * from a Context taken from its provider on each get(). EndCardAnalytics is one of the inputs that
 * AggregateFactory needs.
 */
package di.module;

import android.content.Context;

import app.endcard.analytics.EndCardAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<EndCardAnalytics> {
  private final EndCardModule module;

  private final Provider<Context> contextProvider;

  public ContextFactory(EndCardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EndCardAnalytics get() {
    // Fetches the Context again on every call.
    return provide(module, contextProvider.get());
  }

  public static ContextFactory create(EndCardModule module, Provider<Context> contextProvider) {
    return new ContextFactory(module, contextProvider);
  }

  public static EndCardAnalytics provide(EndCardModule instance, Context context) {
    // Throws when the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideEndCardAnalytics(context));
  }
}
