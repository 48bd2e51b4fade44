/*
 * Top-level component contract that injects NBCTVApplication and also exposes whatever
 * HttpClientProvider declares; its nested builder must be given the Application before build()
 * returns the component.
 */
package app.di3;

import android.app.Application;

import com.cylara.nbctvapp.NBCTVApplication;

import app.network.provider.HttpClientProvider;
import dagger.android.AndroidInjector;

public interface NBCTVApplicationComponent extends HttpClientProvider, AndroidInjector<NBCTVApplication> {

    /**
     * Builder for the {@link NBCTVApplicationComponent}.
     */
    interface NBCTVApplicationComponentBuilder {
        NBCTVApplicationComponentBuilder application(Application application);

        NBCTVApplicationComponent build();
    }

}
