/*
 * Wraps each end-card response in a VodEndCardImpl so it is handed on as a TimedSource.
 */
package app.vod3

import app.video.analytics.VodEndCardImpl
import app.vod.TimedSource
import com.cylara.data.model.api.bff.EndCardBff

internal object EndCardMapper : (EndCardBff) -> TimedSource {
    override fun invoke(endCard: EndCardBff): TimedSource = VodEndCardImpl(endCard)
}
