/*
 * Wraps an EndCardBff as a TimedSource whose progress is the wrapped card itself, with equality
 * and hashing following that card.
 */
package app.video.analytics

import app.vod.TimedSource
import com.cylara.data.model.api.bff.EndCardBff

class VodEndCardImpl(private val adaptee: EndCardBff) : TimedSource {

    override fun getProgress(): Any = adaptee

    override fun equals(other: Any?): Boolean {
        if (other !is VodEndCardImpl) return false
        return adaptee == other.adaptee
    }

    override fun hashCode(): Int = adaptee.hashCode()

    override fun toString(): String = "VodEndCardImpl(adaptee=$adaptee)"
}
