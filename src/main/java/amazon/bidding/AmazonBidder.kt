package amazon.bidding

import android.content.Context
import app.logging.Log2
import com.amazon.device.ads.aftv.AdBreakPattern
import com.amazon.device.ads.aftv.AmazonFireTVAdCallback
import com.amazon.device.ads.aftv.AmazonFireTVAdRequest
import com.amazon.device.ads.aftv.AmazonFireTVAdResponse
import com.amazon.device.ads.aftv.AmazonFireTVAdsKeyValuePair
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Fetches bids for a video item from Amazon. The video item is represented as a [VideoInfo]
 * object and sent as the JSON of the ad break pattern.
 *
 * @param context The context to use for the request.
 */
class AmazonBidder(
  private val context: Context,
  private val config: AmazonBiddingConfig,
) : BidFetcher {

  companion object {
    private const val TAG = "AmazonBidding"
  }

  /**
   * Sends a request to Amazon for bids for the given video item.
   *
   * @param videoInfo The video item to get bids for.
   * @param videoType The type of the video item, used to pick the layout id.
   * @return a [Single] emitting [BidSuccessResponse] with the received targeting params,
   * or [NoBidResponse] if the request fails.
   */
  override fun fetchBids(videoInfo: VideoInfo, videoType: VideoType): Single<BidResult> {
    Log2.debug(TAG, "[getBids] sending request with video info: %s", videoInfo)

    // Exhaustive over the sealed VideoType, so adding a subtype fails compilation here until it
    // gets a layout id.
    val layoutId = when (videoType) {
      is VideoType.LiveLinear -> config.apsLayoutIDs.liveLinear
      is VideoType.LongForm30Min -> config.apsLayoutIDs.longForm30Min
      is VideoType.LongForm60Min -> config.apsLayoutIDs.longForm60Min
      is VideoType.ShortForm -> config.apsLayoutIDs.shortForm
    }

    Log2.debug(TAG, "[getBids] adLayoutUUID: %s", layoutId)
    // The whole VideoInfo, with its serialized names, becomes the ad break pattern JSON.
    val apsJsonString = Gson().toJson(videoInfo)

    val adBreakPattern = AdBreakPattern
      .builder()
      .withId(layoutId)
      .withJsonString(apsJsonString)
      .build()
    val adRequestBuilder: AmazonFireTVAdRequest.AmazonFireTVAdRequestBuilder =
      AmazonFireTVAdRequest.builder()
        .withAppID(context.resources.getString(R.string.amazon_bidding_app_id))
        .withContext(context)
        .withAdBreakPattern(adBreakPattern)
        .withTimeOut(config.timeoutMs)
        .withTestFlag(config.testFlag)

    // The request is built eagerly but only executed when the Single is subscribed, once per
    // subscription.
    return Single.create { emitter ->
      sendRequest(adRequestBuilder, videoType, emitter)
    }
  }

  private fun sendRequest(
    adRequestBuilder: AmazonFireTVAdRequest.AmazonFireTVAdRequestBuilder,
    videoType: VideoType,
    emitter: SingleEmitter<BidResult>,
  ) {
    // The callback must be attached before build, since build happens after it.
    adRequestBuilder.withCallback(
      object : AmazonFireTVAdCallback {
        // Failures still complete the Single with success carrying NoBidResponse, so subscribers
        // never see an error path from here.
        override fun onFailure(adResponse: AmazonFireTVAdResponse?) {
          val errorString = adResponse?.reasonString ?: "null response"
          val response =
            NoBidResponse("[getBids] Failed to get bids from Amazon with the following reason: $errorString")

          Log2.info(TAG, response.message)
          emitter.onSuccess(response)
        }

        override fun onSuccess(adResponse: AmazonFireTVAdResponse?) {
          Log2.debug(TAG, "[getBids] received adsKeyValuePairs")

          // slotsLimitLive of -1 lifts the limit for every video type, not only live; otherwise
          // live uses slotsLimitLive and everything else slotsLimitVod.
          val slotLimit =
            if (config.slotsLimitLive == -1) Int.MAX_VALUE else if (videoType is VideoType.LiveLinear) config.slotsLimitLive else config.slotsLimitVod

          val amazonBiddingTargetingParams = AmazonTargetingParams(slotLimit)
          // A null response or null params list yields an empty BidSuccessResponse rather than a
          // NoBidResponse.
          adResponse?.adServerTargetingParams?.forEach { pair: AmazonFireTVAdsKeyValuePair ->
            val key = pair.key
            val value = pair.value
            amazonBiddingTargetingParams.addKeyValue(key, value)
          }
          emitter.onSuccess(BidSuccessResponse(amazonBiddingTargetingParams))
        }
      }
    )
    adRequestBuilder.build().executeRequest()
  }
}
