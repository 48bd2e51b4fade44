/*
 * Supplies DeviceType from AppModule.provideTracker, which returns DeviceType.getInstance(); the
 * factory holds only the module and throws NullPointerException if that accessor returns null.
 */
package app.di7;

import app.config5.DeviceType;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class TrackerFactory implements Factory<DeviceType> {
  private final AppModule module;

  public TrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeviceType get() {
    return provideInstance(module);
  }

  public static TrackerFactory create(AppModule module) {
    return new TrackerFactory(module);
  }

  public static DeviceType provideInstance(AppModule module) {
    return Preconditions.checkNotNull(module.provideTracker());
  }
}
