package feature.resolver

import android.content.Context
import activity.DependencyProvider

/**
 * The provider of the features' dependencies: the application, which hands out each feature's
 * `Dependencies` from the app component.
 */
fun Context.resolveFeatureDependencies(): DependencyProvider =
    applicationContext as DependencyProvider
