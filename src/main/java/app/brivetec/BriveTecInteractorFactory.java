/*
 * Creates a BriveTecInteractor by handing PlaybackControls, Schedulers and a brand name String to
 * BriveTecModule.createBriveTecInteractor. Each get pulls all three from their providers in that
 * order and calls the module once. The result must be non-null.
 */
package app.brivetec;

import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor;
import app.playback3.PlaybackControls;
import scheduling.Schedulers;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Field names do not match their types: localeStoreProvider supplies PlaybackControls and
 * settingsProvider supplies Schedulers.
 */
public final class BriveTecInteractorFactory implements Factory<BriveTecInteractor> {
  private final BriveTecModule module;

  private final Provider<PlaybackControls> localeStoreProvider;

  private final Provider<Schedulers> settingsProvider;

  private final Provider<String> nameProvider;

  public BriveTecInteractorFactory(BriveTecModule module,
      Provider<PlaybackControls> localeStoreProvider,
      Provider<Schedulers> settingsProvider, Provider<String> nameProvider) {
    this.module = module;
    this.localeStoreProvider = localeStoreProvider;
    this.settingsProvider = settingsProvider;
    this.nameProvider = nameProvider;
  }

  public static BriveTecInteractorFactory create(BriveTecModule module,
      Provider<PlaybackControls> localeStoreProvider,
      Provider<Schedulers> settingsProvider, Provider<String> nameProvider) {
    return new BriveTecInteractorFactory(module, localeStoreProvider, settingsProvider, nameProvider);
  }

  /**
   * Static, so the dependencies can be passed in directly without providers; in get, the
   * PlaybackControls argument comes from localeStoreProvider.
   */
  public static BriveTecInteractor provideInteractor(BriveTecModule module,
      PlaybackControls playbackControls, Schedulers scheduler, String brandName) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(module.createBriveTecInteractor(playbackControls, scheduler, brandName));
  }

  @Override
  public BriveTecInteractor get() {
    return provideInteractor(module, localeStoreProvider.get(), settingsProvider.get(), nameProvider.get());
  }
}
