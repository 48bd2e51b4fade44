package app.di7;

import app.playback3.DataManagerImpl;
import app.playback3.PlaybackControls;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Exposes DataManagerImpl as PlaybackControls.
 */
public final class BindingFactory implements Factory2<PlaybackControls> {
  private final AppModule module;

  private final Provider2<DataManagerImpl> implProvider;

  public BindingFactory(AppModule module, Provider2<DataManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PlaybackControls get() {
    // The implementation instance is returned as is, so its scope decides whether PlaybackControls
    // is shared.
    return provideInstance(module, implProvider.get());
  }

  public static BindingFactory create(AppModule module,
      Provider2<DataManagerImpl> implProvider) {
    return new BindingFactory(module, implProvider);
  }

  public static PlaybackControls provideInstance(AppModule module, DataManagerImpl impl) {
    // This fails only if the implementation provider gave null.
    return DaggerProviders.checkNotNull(module.provideBinding(impl));
  }
}
