/*
 * Base activity that passes its context through StringResources.applyLocale when it is attached
 * and again on every configuration change, and runs Dagger Android injection before the superclass
 * onCreate. The injector field is filled by that injection and read through androidInjector(), so
 * subclasses must call this onCreate before anything asks for the injector.
 */
package com.cylara.showhome.common

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.AndroidInjection as AppInjection
import dagger.android.HasAndroidInjector as HasInjector
import javax.inject.Inject
import device.LocaleHelper as StringResources
import app.logging.Log2

abstract class ShowHomeFeatureActivity : AppCompatActivity(), HasInjector {

    @set:Inject
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    override fun attachBaseContext(newBase: Context) {
        // The wrapped context has to reach super before anything resolves resources; the activity
        // itself is then passed through applyLocale as well.
        super.attachBaseContext(StringResources.applyLocale(newBase))
        StringResources.applyLocale(this)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Throws IllegalStateException if this is called before injection in onCreate has set the
        // field.
        return checkNotNull(androidInjector) { "androidInjector must not be null" }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        StringResources.applyLocale(this)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because fragments restored there may already ask
        // this activity's injector.
        AppInjection.inject(this)
        Log2.debug(TAG, "[onCreate] savedInstanceState: $savedInstanceState")
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log2.debug(TAG, "[onSaveInstanceState] outState: $outState")
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val TAG = "ShowHomeFeatureActivity"
    }
}
