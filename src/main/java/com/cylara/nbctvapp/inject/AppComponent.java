/*
 * Root injection component: built from an Application through its Builder, it injects the
 * application and also exposes an HTTP client through the inherited provider interface.
 */
package com.cylara.nbctvapp.inject;

import android.app.Application;

import com.cylara.commonapp.di.app.OkHttpClientProvider;
import com.cylara.nbctvapp.NBCTVApplication;

import dagger.android.AndroidInjector;

public interface AppComponent extends OkHttpClientProvider, AndroidInjector<NBCTVApplication> {
    interface Builder {
        Builder application(Application app);

        AppComponent build();
    }
}
