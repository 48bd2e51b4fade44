/*
 * Produces a String for injection by resolving the fragment provider on each get() call and
 * handing that fragment to the static provideSubtitle. That method takes its value from
 * module.getBrandTitle and passes it through Preconditions.f.
 */
package com.cylara.nbctvapp.ui.brand.inject;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriveTecSubtitleFactory implements Factory<String> {
    private final BriveTecModule module;

    private final Provider<BriveTecTvFragment> fragmentProvider;

    public BriveTecSubtitleFactory(BriveTecModule module, Provider<BriveTecTvFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static BriveTecSubtitleFactory create(BriveTecModule module, Provider<BriveTecTvFragment> fragmentProvider) {
        return new BriveTecSubtitleFactory(module, fragmentProvider);
    }

    public static String provideSubtitle(BriveTecModule module, BriveTecTvFragment fragment) {
        return Preconditions.f(module.getBrandTitle(fragment));
    }

    @Override
    public String get() {
        // Nothing is cached here, so each call asks the provider for the fragment again.
        return provideSubtitle(module, fragmentProvider.get());
    }
}
