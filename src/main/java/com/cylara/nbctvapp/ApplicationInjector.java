/*
 * A static hook that replaces the application's lazy dependency provider, which getDependencies
 * then reads from.
 */
package com.cylara.nbctvapp;

import activity.DependencyProvider;

import dagger.Lazy;

public final class ApplicationInjector {

    public static void setInjector(NBCTVApplication application, Lazy<DependencyProvider> injectorProvider) {
        application.injectorProvider = injectorProvider;
    }
}
