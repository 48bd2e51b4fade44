/*
 * Dagger factory for NetworksInteractor: each get resolves a PlaybackControls and a Schedulers
 * from its two providers and passes them to NetworksModule, which constructs a new
 * NetworksInteractorImpl from them.
 */
package app.networks.di;

import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;

import app.playback3.PlaybackControls;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.Schedulers;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworksInteractorFactory implements Factory<NetworksInteractor> {
  private final NetworksModule module;

  private final Provider<PlaybackControls> clientProvider;

  // Supplies the Schedulers that becomes the interactor's second constructor argument.
  private final Provider<Schedulers> preferencesProvider;

  public NetworksInteractorFactory(NetworksModule module,
      Provider<PlaybackControls> clientProvider,
      Provider<Schedulers> preferencesProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NetworksInteractor get() {
    // Providers are read in parameter order, client first, and a new interactor results from every
    // call because neither this factory nor the module keeps one.
    return provideNetworksInteractor(module, clientProvider.get(), preferencesProvider.get());
  }

  public static NetworksInteractorFactory create(NetworksModule module,
      Provider<PlaybackControls> clientProvider,
      Provider<Schedulers> preferencesProvider) {
    return new NetworksInteractorFactory(module, clientProvider, preferencesProvider);
  }

  public static NetworksInteractor provideNetworksInteractor(NetworksModule instance,
      PlaybackControls client, Schedulers preferences) {
    return Preconditions.checkNotNull(instance.provideNetworksInteractor(client, preferences));
  }
}
