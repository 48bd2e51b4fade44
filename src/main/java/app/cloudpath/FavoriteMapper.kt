package app.cloudpath

import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Maps the favorite response to a source that always emits true.
 */
internal object FavoriteMapper : Function1<FavoriteResponse, SingleSource<out Boolean>> {
    /**
     * The response content is ignored; any successful response maps to true.
     */
    override fun invoke(response: FavoriteResponse): SingleSource<out Boolean> = Single.just(true)
}
