/*
 * Writes a dagger DispatchingAndroidInjector straight into the activity's androidInjector field,
 * replacing whatever the field held.
 */
package app.toolbar;

import com.cylara.commonui.components.base.activity.DaggerActivity;

import dagger.android.DispatchingAndroidInjector;

public final class InjectorBinder {
    public static void setInjector(DaggerActivity daggerActivity, DispatchingAndroidInjector<Object> injector) {
        daggerActivity.androidInjector = injector;
    }
}
