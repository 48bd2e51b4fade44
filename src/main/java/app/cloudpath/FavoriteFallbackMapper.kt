package app.cloudpath

import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Maps any error from the favorite request to a source that always emits false.
 */
internal object FavoriteFallbackMapper : Function1<Throwable, SingleSource<out Boolean>> {
    /**
     * Every throwable becomes false, so the error does not reach downstream subscribers.
     */
    override fun invoke(throwable: Throwable): SingleSource<out Boolean> = Single.just(false)
}
