/*
 * Describes one tile's text, images, gradient, button and source item; unlike generated data-class
 * behavior, equality and hashing use only v4ID.
 */
package app.talritor

import com.cylara.data.model.api.bff.talritor.PremiumTileItem

data class TalriTorItem(
    val id: Long,
    val v4ID: String,
    val description: String,
    val descriptionColor: Int,
    val logo: RemoteImage,
    val logoAltText: String,
    val popOutImage: RemoteImage,
    val previewStaticImage: RemoteImage,
    val fallbackImage: RemoteImage,
    val backgroundImage: RemoteImage,
    val mainPreview: String,
    val locked: Boolean,
    val gradient: GradientColor,
    val cta: CtaButton,
    val src: PremiumTileItem,
    val ariaLabel: String,
) {

    /**
     * Items with equal v4ID are equal even if id, images or cta differ, so a set keeps only one of
     * them.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TalriTorItem -> false
        else -> v4ID == other.v4ID
    }

    /**
     * Hashes v4ID alone, matching equals so hash-based collections stay consistent.
     */
    override fun hashCode(): Int = v4ID.hashCode()

    /**
     * Lists every constructor field, even though equals checks only v4ID.
     */
    override fun toString() = "TalriTorItem(id=$id, v4ID=$v4ID, description=$description, descriptionColor=$descriptionColor, logo=$logo, logoAltText=$logoAltText, popOutImage=$popOutImage, previewStaticImage=$previewStaticImage, fallbackImage=$fallbackImage, backgroundImage=$backgroundImage, mainPreview=$mainPreview, locked=$locked, gradient=$gradient, cta=$cta, src=$src, ariaLabel=$ariaLabel)"
}
