/*
 * Converts a TalriTorSection API response into the app's TalriTor model. Section metadata goes
 * into TalriTorInfo, with missing strings replaced by empty strings, and each tile item becomes a
 * TalriTorItem. Items without a premiumTile are dropped, but a tile without a v4ID aborts the
 * whole mapping with an exception. Missing colours, images and texts fall back to defaults. The
 * Context receiver is used only to resolve the CTA fallback colour resource.
 */
package shelf.mapping

import android.content.Context
import android.graphics.Color
import app.device.getColorCompat
import app.talritor.CtaButton
import app.talritor.GradientColor
import app.talritor.ImageSize
import app.talritor.TalriTor
import app.talritor.TalriTorInfo
import app.talritor.TalriTorItem
import app.talritor.RemoteImage
import com.cylara.data.model.api.bff.talritor.TalriTorSection
import com.cylara.data.model.api.bff.talritor.PremiumTile
import com.cylara.data.model.api.bff.talritor.PremiumTileItem
import colors.ColorResIds
import strings.truncate

/**
 * A real gradient is built only when both colours are present and non-zero. Otherwise both ends
 * get the same fixed colour, so a tile with only one colour set renders a flat fill.
 */
private fun PremiumTile?.toGradient(): GradientColor {
    val startColor = this?.gradientStart?.color ?: 0
    val endColor = this?.gradientEnd?.color ?: 0
    return if (startColor != 0 && endColor != 0) {
        GradientColor(startColor, endColor)
    } else {
        GradientColor(-14737113, -14737113)
    }
}

/**
 * mapNotNull combined with run on premiumTile skips items whose tile is null. Inside run,
 * unqualified names such as description or cta resolve to the tile's own fields.
 */
private fun Context.mapTiles(items: List<PremiumTileItem>): List<TalriTorItem> {
    return items
        .mapNotNull {
            it.premiumTile?.run {
                // A present tile that lacks a v4ID throws instead of being skipped, so one bad
                // tile fails the whole section.
                val tileId = it.premiumTile?.v4ID ?: throw IllegalStateException("no v4ID is presented in premiumTile: ${it.premiumTile}")
                // The id is the v4ID's hashCode widened to Long, so equal v4IDs give equal ids.
                // The CTA colour prefers the link colour, then its gradientStart, then the
                // fallback resource. isVisible is false whenever cta is absent.
                TalriTorItem(
                    id = tileId.hashCode().toLong(),
                    v4ID = tileId,
                    description = description?.truncate(90) ?: "",
                    descriptionColor = descriptionColor?.color ?: Color.WHITE,
                    logo = RemoteImage(logo?.path ?: "", ImageSize(logo?.width ?: 0, logo?.height ?: 0, logo?.getRatio() ?: 1f)),
                    logoAltText = logoAltText ?: "",
                    popOutImage = RemoteImage(popOutImage?.path ?: "", ImageSize(popOutImage?.width ?: 0, popOutImage?.height ?: 0, popOutImage?.getRatio() ?: 1f)),
                    previewStaticImage = RemoteImage(previewStaticImage?.path ?: "", ImageSize(previewStaticImage?.width ?: 0, previewStaticImage?.height ?: 0, previewStaticImage?.getRatio() ?: 1f)),
                    fallbackImage = RemoteImage(fallbackImage?.path ?: "", ImageSize(fallbackImage?.width ?: 0, fallbackImage?.height ?: 0, fallbackImage?.getRatio() ?: 1f)),
                    backgroundImage = RemoteImage(backgroundImage?.path ?: "", ImageSize(backgroundImage?.width ?: 0, backgroundImage?.height ?: 0, backgroundImage?.getRatio() ?: 1f)),
                    mainPreview = mainPreview ?: "",
                    locked = locked ?: false,
                    gradient = toGradient(),
                    cta = CtaButton(
                        isVisible = cta != null,
                        color = cta?.ctaLink?.color?.color ?: cta?.ctaLink?.gradientStart?.color ?: getColorCompat(ColorResIds.cta_button_fallback),
                        text = cta?.ctaLink?.text?.truncate(20) ?: "",
                        playlistCount = cta?.ctaLink?.playlistCount ?: 0,
                        isLive = cta?.ctaLink?.isLive ?: false
                    ),
                    ariaLabel = ariaLabel ?: "",
                    src = it
                )
            }
        }
}

/**
 * A null section.data yields empty info strings and an empty item list rather than an error.
 */
fun Context.toTalriTor(section: TalriTorSection): TalriTor {
    return TalriTor(
        info = TalriTorInfo(
            listTitle = section.data?.listTitle ?: "",
            listTitleImage = section.data?.listTitleImage ?: "",
            sponsorLogo = section.data?.sponsorLogo ?: "",
            sponsorLogoAltText = section.data?.sponsorLogoAltText ?: "",
            sponsorName = section.data?.sponsorName ?: "",
            ariaLabel = section.data?.ariaLabel ?: ""
        ),
        items = mapTiles(section.data?.items ?: emptyList())
    )
}
