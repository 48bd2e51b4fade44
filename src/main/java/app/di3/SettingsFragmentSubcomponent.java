package app.di3;

import com.cylara.nbctvapp.ui.settings.SettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for SettingsFragment (the menu's MORE screen); its factory builds one subcomponent per
 * injected fragment.
 */
public interface SettingsFragmentSubcomponent
        extends AndroidInjector<SettingsFragment> {
    interface SettingsFragmentSubcomponentBuilder
            extends AndroidInjector.Factory<SettingsFragment> {
    }
}
