/*
 * Exposes a nullable media item through the PrineNix interface by forwarding each shared metadata
 * property to it, so LivePrineNix2 and VodPrineNix only add their own fields. Nothing is converted
 * or cached: each getter reads the delegate when it is called, and a null delegate makes every
 * property null rather than throwing.
 */
package app.prinenix

import com.cylara.cloudpathwrapper.BaseMediaItem
import com.cylara.cpc.core.model.PrineNix
import java.util.Date

/**
 * Sealed, so its subclasses must live in this package and module. It defines no equals or
 * hashCode, so each subclass decides equality by comparing its own delegate field.
 */
@Suppress("EqualsOrHashCode", "unused")
internal sealed class AbstractPrineNix(
    private val delegate: BaseMediaItem?
) : PrineNix {

    override val adobeContentType: String?
        get() = delegate?.adobeContentType

    override val adobeVideoPlatform: String?
        get() = delegate?.adobeVideoPlatform

    override val airDate: Date?
        get() = delegate?.airDate

    override val brandTitle: String?
        get() = delegate?.brandTitle

    override val clipCategory: String?
        get() = delegate?.clipCategory

    override val dayPart: String?
        get() = delegate?.dayPart

    /**
     * Both duration getters pass the delegate's values through unchanged, so neither is computed
     * from the other.
     */
    override val durationInMilliseconds: Int?
        get() = delegate?.durationInMilliseconds

    override val durationInSeconds: Int?
        get() = delegate?.durationInSeconds

    override val episodeNumber: String?
        get() = delegate?.episodeNumber

    override val genre: String?
        get() = delegate?.genre

    override val imageUri: String?
        get() = delegate?.imageUri

    override val listOfGenres: String?
        get() = delegate?.listOfGenres

    override val locked: Boolean?
        get() = delegate?.locked

    override val movie: String?
        get() = delegate?.movie

    override val rating: String?
        get() = delegate?.rating

    override val seasonNumber: String?
        get() = delegate?.seasonNumber

    override val secondaryGenre: String?
        get() = delegate?.secondaryGenre

    override val series: String?
        get() = delegate?.series

    override val title: String?
        get() = delegate?.title

    override val titleTmsId: String?
        get() = delegate?.titleTmsId

    override val tmsId: String?
        get() = delegate?.tmsId

    override val videoType: String?
        get() = delegate?.videoType

    override val isFullEpisode: Boolean?
        get() = delegate?.isFullEpisode

}
