/*
 * Dagger factory for PlayerControllerFactory, holding no module instance because PlayerModule's
 * builders are static. Each get resolves a VideoPlayer2 and calls PlayerModule.createController,
 * which constructs a new controller factory and passes it to the static
 * PlayerControllerFactory.Companion.setInstance, so every call hands that setter a new object.
 */
package com.cylara.commonui.components.di;

import javax.inject.Provider;

import com.brilelix.uicvideoplayer.controller.PlayerControllerFactory;
import com.brilelix.uicvideoplayer.player.VideoPlayer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<PlayerControllerFactory> {
  private final Provider<VideoPlayer2> playerProvider;

  public ControllerFactory(Provider<VideoPlayer2> playerProvider) {
    this.playerProvider = playerProvider;
  }

  @Override
  public PlayerControllerFactory get() {
    return provideController(playerProvider.get());
  }

  public static ControllerFactory create(Provider<VideoPlayer2> playerProvider) {
    return new ControllerFactory(playerProvider);
  }

  public static PlayerControllerFactory provideController(VideoPlayer2 player) {
    return Preconditions.f(PlayerModule.createController(player));
  }
}
