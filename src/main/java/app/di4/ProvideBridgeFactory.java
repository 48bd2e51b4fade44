package app.di4;

import bridge.BridgeApi;
import injection.DaggerProviders;
import injection.Factory2;

/**
 * Factory2 wrapper around AppModule.provideBridge; it takes no inputs and calls the module on
 * every get.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideBridgeFactory implements Factory2<BridgeApi> {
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
    return DaggerProviders.requireProvided(instance.provideBridge());
  }
}
