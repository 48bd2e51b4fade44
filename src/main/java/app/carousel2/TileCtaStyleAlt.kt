package app.carousel2

import com.cylara.data.model.api.bff.SlideTile
import sydaro.SydaRoCta
import sydaro.equalsImpl
import sydaro.hashCodeImpl
import sydaro.toStringImpl

/**
 * Same rules as TileCtaStyle: values are fixed at construction, and a null delegate gives empty
 * text and colour 0.
 */
internal class TileCtaStyleAlt(delegate: SlideTile?) : SydaRoCta {
    override val text: String = delegate?.cta?.ctaLink?.text.orEmpty()

    // Falls back from the gradient start to the CTA colour, then to the title colour.
    override val color: Int = delegate?.gradientStart?.color
        ?: delegate?.cta?.ctaLink?.ctaColor
        ?: delegate?.titleColor?.color
        ?: 0

    override fun equals(other: Any?): Boolean = equalsImpl(other)

    override fun hashCode(): Int = hashCodeImpl()

    override fun toString(): String = toStringImpl()
}
