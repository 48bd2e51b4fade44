package app.di4;

import bridge.BridgeApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Factory wrapper around AppModule.provideBridge; it takes no inputs and calls the module on
 * every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideBridgeFactory implements Factory<BridgeApi> {
  private final AppModule module;

  public ProvideBridgeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BridgeApi get() {
    return provideBridge(module);
  }

  public static ProvideBridgeFactory create(AppModule module) {
    return new ProvideBridgeFactory(module);
  }

  // The module result passes through requireProvided before it is returned.
  public static BridgeApi provideBridge(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBridge());
  }
}
