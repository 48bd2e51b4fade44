/*
 * Dagger factory for VideoPlayer2. Each get resolves a Context and calls
 * PlayerModule.createPlayer, which constructs a new VideoPlayerImpl, so every call yields a
 * separate player unless a scope wraps this factory.
 */
package com.cylara.commonui.components.di;

import android.content.Context;

import javax.inject.Provider;

import com.brilelix.uicvideoplayer.player.VideoPlayer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerFactory implements Factory<VideoPlayer2> {
  private final Provider<Context> contextProvider;

  public PlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPlayer2 get() {
    return providePlayer(contextProvider.get());
  }

  public static PlayerFactory create(Provider<Context> contextProvider) {
    return new PlayerFactory(contextProvider);
  }

  public static VideoPlayer2 providePlayer(Context context) {
    return Preconditions.f(PlayerModule.createPlayer(context));
  }
}
