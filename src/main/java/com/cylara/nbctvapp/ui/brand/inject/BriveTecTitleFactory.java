/*
 * Produces a String for injection: get() resolves the fragment provider and passes the fragment to
 * the static provideTitle, which takes its value from module.getBrandChoice and passes it through
 * Preconditions.f.
 */
package com.cylara.nbctvapp.ui.brand.inject;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriveTecTitleFactory implements Factory<String> {
    private final BriveTecModule module;

    private final Provider<BriveTecTvFragment> fragmentProvider;

    public BriveTecTitleFactory(BriveTecModule module, Provider<BriveTecTvFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static BriveTecTitleFactory create(BriveTecModule module, Provider<BriveTecTvFragment> fragmentProvider) {
        return new BriveTecTitleFactory(module, fragmentProvider);
    }

    public static String provideTitle(BriveTecModule module, BriveTecTvFragment fragment) {
        // The value comes from getBrandChoice, while the subtitle factory uses getBrandTitle, so
        // check which module method a change should touch.
        return Preconditions.f(module.getBrandChoice(fragment));
    }

    @Override
    public String get() {
        return provideTitle(module, fragmentProvider.get());
    }
}
