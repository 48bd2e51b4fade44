/*
 * Dependency component that exposes the end card's ViewModelFactory, with a Builder that takes a
 * ShelfHost before build.
 */
package app.di5

import activity.FeatureComponent
import app.viewmodel.ViewModelFactory
import tv.host.ShelfHost

interface EndCardComponent : FeatureComponent {
    val endCard: ViewModelFactory

    interface Builder {
        fun withDependencies(endCardDependencies: ShelfHost): Builder
        fun build(): EndCardComponent
    }
}
