/*
 * Exposes a DataManagerImpl as the PlaybackControls interface: get() pulls an implementation from
 * its provider and AppModule.provideBinding returns it unchanged, typed as the interface.
 */
package app.di7;

import app.playback3.DataManagerImpl;
import app.playback3.PlaybackControls;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BindingFactory implements Factory<PlaybackControls> {
  private final AppModule module;

  private final Provider<DataManagerImpl> implProvider;

  public BindingFactory(AppModule module, Provider<DataManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PlaybackControls get() {
    return provideInstance(module, implProvider.get());
  }

  public static BindingFactory create(AppModule module,
      Provider<DataManagerImpl> implProvider) {
    return new BindingFactory(module, implProvider);
  }

  public static PlaybackControls provideInstance(AppModule module, DataManagerImpl impl) {
    // provideBinding passes its argument straight through, so this null check in effect tests what
    // the implementation provider yielded.
    return Preconditions.checkNotNull(module.provideBinding(impl));
  }
}
