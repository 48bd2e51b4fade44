package app.vod3

import app.video.analytics.VodEndCardImpl
import app.vod.VodEndCard
import com.cylara.data.model.api.bff.EndCardBff

/**
 * Wraps the BFF end card as is, with no field checks.
 */
internal object EndCardMapper : (EndCardBff) -> VodEndCard {
    override fun invoke(endCard: EndCardBff): VodEndCard = VodEndCardImpl(endCard)
}
