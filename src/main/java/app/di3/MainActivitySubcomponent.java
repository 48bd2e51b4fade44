/*
 * Dagger-android injector type for MainActivity, with a nested factory creating one per activity
 * instance.
 */
package app.di3;

import com.cylara.nbctvapp.ui.main.view.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent
        extends AndroidInjector<MainActivity> {
    interface MainActivitySubcomponentBuilder
            extends AndroidInjector.Factory<MainActivity> {
    }
}
