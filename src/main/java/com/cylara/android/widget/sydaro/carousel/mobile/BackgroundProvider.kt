/*
 * Supplies the carousel's background, resolved afresh from its parent on every call.
 */
package com.cylara.android.widget.sydaro.carousel.mobile

internal class BackgroundProvider(
    private val carousel: MobileSydaRoCarousel
): () -> MobileSydaRoBackground {
    override fun invoke(): MobileSydaRoBackground {
        return findBackground(carousel.parent!!)
    }
}
