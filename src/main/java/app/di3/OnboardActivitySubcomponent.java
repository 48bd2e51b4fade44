package app.di3;

import com.cylara.commonui.components.ui.onboarding.view.OnboardActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for OnboardActivity; the factory builds one subcomponent per injected activity
 * instance.
 */
public interface OnboardActivitySubcomponent
        extends AndroidInjector<OnboardActivity> {
    interface OnboardActivitySubcomponentBuilder
            extends AndroidInjector.Factory<OnboardActivity> {
    }
}
