/*
 * Converts the BFF user-interaction response into the app's UserInteractions model, mapping each
 * watch, live watch and favorite entry field by field.
 */
package watchdata

import app.userdata.UserFavorite
import app.userdata.UserInteractions
import app.userdata.UserLiveWatch
import app.userdata.UserWatch
import com.cylara.data.model.api.bff.UserInteractionsData

/**
 * A null list in the response becomes an empty list, so the resulting model holds no null
 * collections.
 */
fun UserInteractionsData.toUserData() =
	UserInteractions(
		userWatches?.map { it.toWatch() } ?: emptyList(),
		userLiveWatches?.map { it.toLiveWatch() } ?: emptyList(),
		userFavorites?.map { it.toFavorite() } ?: emptyList(),
	)

fun com.cylara.data.model.api.bff.UserWatch.toWatch() =
	UserWatch(watchId, videoId, dateTimeWatched, percentViewed)

fun com.cylara.data.model.api.bff.UserLiveWatch.toLiveWatch() =
	UserLiveWatch(dateTimeWatched, watchId, brandId, brandMachineName, callSign, nationalBroadcastType)

fun com.cylara.data.model.api.bff.UserFavorite.toFavorite() =
	UserFavorite(created, titleId, urlAlias)
