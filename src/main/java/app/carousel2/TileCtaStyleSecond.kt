package app.carousel2

import com.cylara.data.model.api.bff.SlideTile
import sydaro.SydaRoCta

/**
 * Same rules as TileCtaStyle: values are fixed at construction, and a null delegate gives empty
 * text and colour 0.
 */
internal class TileCtaStyleSecond(delegate: SlideTile?) : SydaRoCta {
    override val text: String = delegate?.cta?.ctaLink?.text.orEmpty()

    // Falls back from the gradient start to the CTA colour, then to the title colour.
    override val color: Int = delegate?.gradientStart?.color
        ?: delegate?.cta?.ctaLink?.ctaColor
        ?: delegate?.titleColor?.color
        ?: 0

    override fun equals(other: Any?): Boolean = contentEquals(other)

    override fun hashCode(): Int = contentHashCode()

    override fun toString(): String = contentToString()
}
