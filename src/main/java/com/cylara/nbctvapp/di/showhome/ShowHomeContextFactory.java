/*
 * Supplies the ShowHomeNavigator that ShowHomeModule.navigator builds from an Android Context,
 * resolving the Context only when get() runs. Dagger's checkNotNullFromProvides guards the
 * module's result, so a null navigator fails with a NullPointerException instead of being
 * injected.
 */
package com.cylara.nbctvapp.di.showhome;

import android.content.Context;

import app.di.ShowHomeModule;
import app.showhome.ShowHomeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowHomeContextFactory implements Factory<ShowHomeNavigator> {
  private final ShowHomeModule module;

  private final Provider<Context> contextProvider;

  public ShowHomeContextFactory(ShowHomeModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ShowHomeContextFactory create(ShowHomeModule module,
                                              Provider<Context> contextProvider) {
    return new ShowHomeContextFactory(module, contextProvider);
  }

  public static ShowHomeNavigator provideShowHomeFeature(ShowHomeModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.navigator(context));
  }

  @Override
  public ShowHomeNavigator get() {
    return provideShowHomeFeature(module, contextProvider.get());
  }
}
