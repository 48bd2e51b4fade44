/*
 * Delegates to AppModule.provideSchedulerProvider with no other dependencies, so this factory
 * caches nothing and every get() returns what that method builds at that moment; a null throws
 * NullPointerException.
 */
package app.di7;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;

/**
 * Supplies the app's Schedulers through AppModule.
 */
public final class SchedulerProviderFactory implements Factory<Schedulers> {
  private final AppModule module;

  public SchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Schedulers get() {
    return provideInstance(module);
  }

  public static SchedulerProviderFactory create(AppModule module) {
    return new SchedulerProviderFactory(module);
  }

  public static Schedulers provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideSchedulerProvider());
  }
}
