package app.factory3;

import auth.config.MediaTrackSelector;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a GalteLixViewModel; each get() asks the provider again, so a new view model is
 * created on every call.
 */
public final class AuthServiceFactory implements Factory<GalteLixViewModel> {
  private final Provider<MediaTrackSelector> selectorProvider;

  public AuthServiceFactory(Provider<MediaTrackSelector> selectorProvider) {
    this.selectorProvider = selectorProvider;
  }

  public static AuthServiceFactory create(Provider<MediaTrackSelector> selectorProvider) {
    return new AuthServiceFactory(selectorProvider);
  }

  /**
   * Builds the view model from a selector the caller supplies, bypassing the provider.
   */
  public static GalteLixViewModel newInstance(MediaTrackSelector selector) {
    return new GalteLixViewModel(selector);
  }

  @Override
  public GalteLixViewModel get() {
    return newInstance(selectorProvider.get());
  }
}
