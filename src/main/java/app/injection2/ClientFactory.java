/*
 * Supplies a new NetworkClient on every get through CoreModule's static provider, throwing
 * NullPointerException if that returns null.
 */
package app.injection2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.NetworkClient;

/**
 * Dagger factory for providing an instance of the {@link NetworkClient}.
 */
public final class ClientFactory implements Factory<NetworkClient> {

  /**
   * The holder class defers creating the one stateless factory until getInstance first runs, and
   * class initialisation runs only once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final ClientFactory INSTANCE = new ClientFactory();
  }

  public static ClientFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkClient provideClient() {
    return Preconditions.checkNotNullFromProvides(CoreModule.provideClient());
  }

  @Override
  public NetworkClient get() {
    return provideClient();
  }
}
