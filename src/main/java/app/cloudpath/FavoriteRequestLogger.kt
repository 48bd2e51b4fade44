package app.cloudpath

import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import analytics3.AppPrefs

/**
 * Resets the day-zero flag once a favorite response arrives.
 */
internal object FavoriteRequestLogger : Function1<FavoriteResponse, Unit> {
    override fun invoke(response: FavoriteResponse) {
        // Any favorite response clears the day-zero flag; the response content is not checked.
        AppPrefs.setDayZero(false)
    }
}
