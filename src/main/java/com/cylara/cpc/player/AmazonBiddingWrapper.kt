/*
 * Produces ad targeting parameters for a player item through Amazon header bidding, returned as a
 * Single. getAmazonBidding checks a feature flag, the device type, the bidding config and the
 * player data, and if any check fails it emits a no-argument AmazonTargetingParams at once.
 * Otherwise it builds an AmazonBidder from the config and fetches bids for the item's rating,
 * genre and video type, which comes from getType. Success, no-bid and error outcomes handled here
 * all end in onSuccess and never in onError. The fetch subscription goes into the caller's
 * CompositeDisposable.
 */
package com.cylara.cpc.player

import android.content.Context
import amazon.bidding.AmazonBidder
import amazon.bidding.AmazonBiddingConfig
import amazon.bidding.ApsLayoutIDs
import amazon.bidding.BidResult
import amazon.bidding.BidSuccessResponse
import amazon.bidding.Content
import amazon.bidding.NoBidResponse
import amazon.bidding.TargetingParams
import amazon.bidding.VideoInfo
import amazon.bidding.VideoType
import app.device.isFireTV
import app.logging.Log2
import com.cylara.cpc.core.config.AmazonBiddingModel
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import com.cylara.cpc.core.model.PlayerData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

private const val fallbackGenre = "Drama"

private const val fallbackRating = "TV-G"

fun getAmazonBidding(
    context: Context?,
    biddingConfig: AmazonBiddingModel?,
    disposables: CompositeDisposable,
    playerData: PlayerData?,
): Single<TargetingParams> =
    Single.create { emitter ->
        if (LaunchDarklyManager.isAmazonHeaderBiddingEnabled()) {
            Log2.debug(
                "AmazonBidding",
                "amazonHeaderBidding is enabled"
            )
            // Bidding runs only on Fire TV. A null context or any other device gets the
            // no-argument params without a request.
            if (context != null && context.isFireTV()) {
                if (biddingConfig == null) {
                    Log2.info("AmazonBidding", "amazon bidding config is null")
                    emitter.onSuccess(
                        amazon.bidding.AmazonTargetingParams()
                    )
                } else if (biddingConfig.testFlag != null && biddingConfig.slotsLimitLive != null && biddingConfig.slotsLimitVod != null && biddingConfig.apsAdLayoutIds != null && biddingConfig.usPrivacy != null && biddingConfig.timeoutMs != null && biddingConfig.apsAdLayoutIds.nbc60minLongForm != null &&
                        biddingConfig.apsAdLayoutIds.nbc30minLongForm != null && biddingConfig.apsAdLayoutIds.linear != null &&
                        biddingConfig.apsAdLayoutIds.shortForm != null &&
                        playerData != null) {
                    // Reaching this branch means every config field checked in the condition
                    // above, and playerData, is non-null. That lets them be smart-cast and passed
                    // to the non-null constructor parameters below. A null rating or genre falls
                    // back to the constants above: a null rating sends TV-G. The genre goes in as
                    // a one-element list.
                    val rating: String = playerData.rating ?: fallbackRating
                    val amazonGenre: String = playerData.amazonGenre ?: fallbackGenre
                    // The fetch is subscribed on the IO scheduler and observed on the Android main
                    // thread, so onResponse and onError, and therefore the emitter calls, run on
                    // the main thread.
                    val bids: Single<BidResult> = AmazonBidder(
                        context,
                        AmazonBiddingConfig(
                            biddingConfig.usPrivacy,
                            biddingConfig.testFlag,
                            biddingConfig.timeoutMs,
                            biddingConfig.slotsLimitVod,
                            biddingConfig.slotsLimitLive,
                            ApsLayoutIDs(
                                biddingConfig.apsAdLayoutIds.nbc30minLongForm,
                                biddingConfig.apsAdLayoutIds.nbc60minLongForm,
                                biddingConfig.apsAdLayoutIds.shortForm,
                                biddingConfig.apsAdLayoutIds.linear
                            )
                        )
                    )
                        .fetchBids(
                            VideoInfo(
                                Content(
                                    rating,
                                    listOf(amazonGenre)
                                ),
                                biddingConfig.usPrivacy
                            ), playerData.getType()
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    // A success forwards the bidder's own targeting params, and a no-bid answer
                    // becomes the no-argument params.
                    val onResponse = { response: BidResult ->
                        Log2.debug("AmazonBidding", "received response")
                        if (response is BidSuccessResponse) {
                            emitter.onSuccess(
                                response.targetingParams
                            )
                        } else if (response is NoBidResponse) {
                            emitter.onSuccess(
                                amazon.bidding.AmazonTargetingParams()
                            )
                        }
                    }
                    // Fetch errors are only logged and turned into the no-argument params, so the
                    // returned Single reports success rather than the error.
                    val onError = { e: Throwable ->
                        Log2.info("AmazonBidding", "response error: %s", e.message)
                        emitter.onSuccess(
                            amazon.bidding.AmazonTargetingParams()
                        )
                    }
                    // Holding the subscription in the caller's disposables means clearing them
                    // cancels a fetch that is still outstanding.
                    disposables.add(
                        bids.subscribe(
                            onResponse,
                            onError
                        )
                    )
                } else {
                    // Reached when any required config field or playerData is null; this case is
                    // not logged, unlike a null config.
                    emitter.onSuccess(
                        amazon.bidding.AmazonTargetingParams()
                    )
                }
            } else {
                emitter.onSuccess(
                    amazon.bidding.AmazonTargetingParams()
                )
            }
        } else {
            Log2.debug(
                "AmazonBidding",
                "amazonHeaderBidding is disabled"
            )
            emitter.onSuccess(
                amazon.bidding.AmazonTargetingParams()
            )
        }
    }

/**
 * Maps the item's flags to a bid video type, checked in this order. An item flagged both
 * isFullEpisode and isLive therefore gets LongForm30Min. An item with no flag set also falls back
 * to LongForm30Min.
 */
private fun PlayerData.getType(): VideoType {
    return if (isFullEpisode) {
        VideoType.LongForm30Min
    } else if (isClip) {
        VideoType.ShortForm
    } else if (isMovie) {
        VideoType.LongForm60Min
    } else if (isLive) {
        VideoType.LiveLinear
    } else {
        VideoType.LongForm30Min
    }
}
