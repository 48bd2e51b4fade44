package app.di7;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduler.SchedulerProvider;

/**
 * Supplies a SchedulerProvider through AppModule.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public SchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideInstance(module);
  }

  public static SchedulerProviderFactory create(AppModule module) {
    return new SchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideInstance(AppModule module) {
    // The module creates a new instance per call, so sharing depends on the scope applied to this
    // factory.
    return Preconditions.checkNotNull(module.provideSchedulerProvider());
  }
}
