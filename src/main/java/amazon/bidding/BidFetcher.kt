package amazon.bidding

import io.reactivex.Single

/**
 * Interface for fetching bids for a given video.
 */
interface BidFetcher {
    /**
     * @param videoInfo the video info
     * @param videoType the video type
     * @return the bid result for the video
     */
    fun fetchBids(videoInfo: VideoInfo, videoType: VideoType): Single<BidResult>
}
