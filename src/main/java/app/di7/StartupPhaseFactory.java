package app.di7;

import com.cylara.commonui.components.ui.main.startup.StartupPhase;
import com.cylara.commonui.components.ui.main.startup.StartupPhaseImpl;
import factory.DaggerProviders;
import factory.Factory2;
import provider.Provider2;

/**
 * Exposes StartupPhaseImpl as StartupPhase.
 */
public final class StartupPhaseFactory implements Factory2<StartupPhase> {
  private final AppModule module;

  private final Provider2<StartupPhaseImpl> implProvider;

  public StartupPhaseFactory(AppModule module, Provider2<StartupPhaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StartupPhase get() {
    // The implementation is returned unchanged, so StartupPhase and StartupPhaseImpl consumers
    // share it only if the implementation is scoped.
    return provideInstance(module, implProvider.get());
  }

  public static StartupPhaseFactory create(AppModule module,
      Provider2<StartupPhaseImpl> implProvider) {
    return new StartupPhaseFactory(module, implProvider);
  }

  public static StartupPhase provideInstance(AppModule module, StartupPhaseImpl impl) {
    // This fails only if the implementation provider gave null.
    return DaggerProviders.checkNotNull(module.provideStartupPhase(impl));
  }
}
