/*
 * Dagger factory producing a LanguageInteractor from LanguageModule, fed with PlaybackControls
 * taken from a provider. The provider is read only when get() runs, so PlaybackControls is
 * resolved just when an interactor is requested, and each call builds a new interactor.
 */
package app.language.di;

import javax.inject.Provider;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;

import app.playback3.PlaybackControls;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LanguageInteractorFactory implements Factory<LanguageInteractor> {
    private final LanguageModule module;
    private final Provider<PlaybackControls> settingsProvider;

    public LanguageInteractorFactory(LanguageModule module, Provider<PlaybackControls> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    public static LanguageInteractorFactory create(LanguageModule module, Provider<PlaybackControls> settingsProvider) {
        return new LanguageInteractorFactory(module, settingsProvider);
    }

    /**
     * The static form serves callers that already hold PlaybackControls; a null result fails with
     * NullPointerException.
     */
    public static LanguageInteractor provideLanguageInteractor(LanguageModule module, PlaybackControls playbackControls) {
        return Preconditions.checkNotNull(module.provideLanguageInteractor(playbackControls));
    }

    @Override
    public LanguageInteractor get() {
        return provideLanguageInteractor(module, settingsProvider.get());
    }
}
