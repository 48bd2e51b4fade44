package app.cloudpath

import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import uu.u_2
import uu.y_2

/**
 * Maps the favorite response to a source that always emits true.
 */
internal object FavoriteMapper : Function1<FavoriteResponse, y_2<out Boolean>> {
    /**
     * The response content is ignored; any successful response maps to true.
     */
    override fun invoke(response: FavoriteResponse): y_2<out Boolean> = u_2.r(true)
}
