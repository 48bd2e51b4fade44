/*
 * Supplies a Boolean by asking the module to evaluate the fragment from the fragment provider:
 * get() resolves the fragment on each call, and the static provideFlag makes the module call.
 */
package com.cylara.nbctvapp.ui.brand.inject;

import com.cylara.nbctvapp.ui.brand.view.BriveTecTvFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriveTecFlagFactory implements Factory<Boolean> {
    private final BriveTecModule module;

    private final Provider<BriveTecTvFragment> fragmentProvider;

    public BriveTecFlagFactory(BriveTecModule module, Provider<BriveTecTvFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static BriveTecFlagFactory create(BriveTecModule module, Provider<BriveTecTvFragment> fragmentProvider) {
        return new BriveTecFlagFactory(module, fragmentProvider);
    }

    public static boolean provideFlag(BriveTecModule module, BriveTecTvFragment fragment) {
        return module.isPeacockFromMenu(fragment);
    }

    @Override
    public Boolean get() {
        // The primitive result of provideFlag is autoboxed here to meet the Factory<Boolean>
        // contract.
        return provideFlag(module, fragmentProvider.get());
    }
}
