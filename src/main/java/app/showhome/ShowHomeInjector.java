/*
 * Gives a ShowHomeFeatureActivity its DispatchingAndroidInjector through setAndroidInjector. The
 * class holds no state and offers only this static method.
 */
package app.showhome;

import com.cylara.showhome.common.ShowHomeFeatureActivity;

import dagger.android.DispatchingAndroidInjector;

public final class ShowHomeInjector {
    public static void injectShowHomeActivity(ShowHomeFeatureActivity showHomeFeatureActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        showHomeFeatureActivity.setAndroidInjector(dispatchingAndroidInjector);
    }

}
