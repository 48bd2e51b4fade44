package app.di7;

import app.config5.DeviceType;
import factory.DaggerProviders;
import factory.Factory2;

/**
 * Supplies the DeviceType singleton through AppModule.provideTracker.
 */
public final class TrackerFactory implements Factory2<DeviceType> {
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
    // Rejects a null instance from getInstance.
    return DaggerProviders.checkNotNull(module.provideTracker());
  }
}
