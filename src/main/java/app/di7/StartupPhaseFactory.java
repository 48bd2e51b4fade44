/*
 * Exposes a StartupPhaseImpl as the StartupPhase interface: get() resolves the implementation from
 * its provider, and AppModule.provideStartupPhase returns that same object typed as the interface.
 */
package app.di7;

import com.cylara.commonui.components.ui.main.startup.StartupPhase;
import com.cylara.commonui.components.ui.main.startup.StartupPhaseImpl;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartupPhaseFactory implements Factory<StartupPhase> {
  private final AppModule module;

  private final Provider<StartupPhaseImpl> implProvider;

  public StartupPhaseFactory(AppModule module, Provider<StartupPhaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public StartupPhase get() {
    // The implementation provider is consulted on every get(); since nothing here caches, whether
    // callers share one StartupPhase depends on that provider.
    return provideInstance(module, implProvider.get());
  }

  public static StartupPhaseFactory create(AppModule module,
      Provider<StartupPhaseImpl> implProvider) {
    return new StartupPhaseFactory(module, implProvider);
  }

  public static StartupPhase provideInstance(AppModule module, StartupPhaseImpl impl) {
    return Preconditions.checkNotNull(module.provideStartupPhase(impl));
  }
}
