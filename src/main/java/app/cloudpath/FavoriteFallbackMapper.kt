package app.cloudpath

import uu.u_2
import uu.y_2

/**
 * Maps any error from the favorite request to a source that always emits false.
 */
internal object FavoriteFallbackMapper : Function1<Throwable, y_2<out Boolean>> {
    /**
     * Every throwable becomes false, so the error does not reach downstream subscribers.
     */
    override fun invoke(throwable: Throwable): y_2<out Boolean> = u_2.r(false)
}
