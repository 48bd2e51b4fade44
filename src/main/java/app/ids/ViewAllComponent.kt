/*
 * Declares a feature component built from GalteLixDependencies through its Builder, exposing a
 * ViewModelFactory.
 */
package app.ids

import activity.FeatureComponent
import app.component.GalteLixDependencies
import app.viewmodel.ViewModelFactory

interface ViewAllComponent : FeatureComponent {

    interface Builder {
        fun dependencies(dependencies: GalteLixDependencies): Builder
        fun build(): ViewAllComponent
    }

    val viewModelFactory: ViewModelFactory
}
