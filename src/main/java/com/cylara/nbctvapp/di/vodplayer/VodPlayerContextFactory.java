/*
 * Supplies the VodPlayerNavigator that VodPlayerModule.createVodPlayerNavigator makes from an
 * Android Context. get() resolves the Context on each call and defers to the static
 * provideVodPlayerFeature. That method lets code that already holds a Context build the navigator
 * without a factory instance, and it passes the module's result through Preconditions.f.
 */
package com.cylara.nbctvapp.di.vodplayer;

import android.content.Context;

import com.cylara.app.feature.vodplayer.common.VodPlayerNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodPlayerContextFactory implements Factory<VodPlayerNavigator> {
  private final VodPlayerModule module;

  private final Provider<Context> contextProvider;

  public VodPlayerContextFactory(VodPlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static VodPlayerContextFactory create(VodPlayerModule module,
                                               Provider<Context> contextProvider) {
    return new VodPlayerContextFactory(module, contextProvider);
  }

  public static VodPlayerNavigator provideVodPlayerFeature(VodPlayerModule module,
                                                           Context context) {
    return Preconditions.f(module.createVodPlayerNavigator(context));
  }

  @Override
  public VodPlayerNavigator get() {
    // No navigator is kept between calls, so each get() asks the module for a new one.
    return provideVodPlayerFeature(module, contextProvider.get());
  }
}
