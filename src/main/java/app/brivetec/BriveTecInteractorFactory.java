package app.brivetec;

import com.cylara.commonui.components.ui.brands.interactor.BriveTecInteractor;
import app.playback3.PlaybackControls;
import scheduler.SchedulerProvider;
import injection.DaggerProviders;
import injection.Factory2;
import provider.Provider2;

/**
 * Field names do not match their types: localeStoreProvider supplies PlaybackControls and
 * settingsProvider supplies SchedulerProvider.
 */
public final class BriveTecInteractorFactory implements Factory2<BriveTecInteractor> {
  private final BriveTecModule module;

  private final Provider2<PlaybackControls> localeStoreProvider;

  private final Provider2<SchedulerProvider> settingsProvider;

  private final Provider2<String> nameProvider;

  public BriveTecInteractorFactory(BriveTecModule module,
      Provider2<PlaybackControls> localeStoreProvider,
      Provider2<SchedulerProvider> settingsProvider, Provider2<String> nameProvider) {
    this.module = module;
    this.localeStoreProvider = localeStoreProvider;
    this.settingsProvider = settingsProvider;
    this.nameProvider = nameProvider;
  }

  public static BriveTecInteractorFactory create(BriveTecModule module,
      Provider2<PlaybackControls> localeStoreProvider,
      Provider2<SchedulerProvider> settingsProvider, Provider2<String> nameProvider) {
    return new BriveTecInteractorFactory(module, localeStoreProvider, settingsProvider, nameProvider);
  }

  /**
   * Arguments are forwarded in the module's order; swapping the two providers would not compile
   * since the types differ.
   */
  public static BriveTecInteractor provideInteractor(BriveTecModule module,
      PlaybackControls playbackControls, SchedulerProvider scheduler, String brandName) {
    // A null interactor from the module is rejected here.
    return DaggerProviders.checkProvided(module.createBriveTecInteractor(playbackControls, scheduler, brandName));
  }

  @Override
  public BriveTecInteractor get() {
    return provideInteractor(module, localeStoreProvider.get(), settingsProvider.get(), nameProvider.get());
  }
}
