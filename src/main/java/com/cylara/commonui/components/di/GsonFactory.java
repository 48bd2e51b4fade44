/*
 * Dagger factory for Gson: get and the static provideGson both ask SectionFocusHelper.provideGson
 * for the instance and return it through Preconditions.f.
 */
package com.cylara.commonui.components.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
    private final SectionFocusHelper module;

    public GsonFactory(SectionFocusHelper module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static GsonFactory create(SectionFocusHelper module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(SectionFocusHelper module) {
        return Preconditions.f(module.provideGson());
    }
}
