/*
 * Inflates the carousel's layout binding on each call, using the carousel's own context.
 */
package com.cylara.android.widget.sydaro.carousel.mobile

import android.view.LayoutInflater
import com.cylara.android.widget.sydaro.carousel.mobile.databinding.MobileSydaRoCarouselBinding

internal class BindingProvider(
    private val carousel: MobileSydaRoCarousel
) : () -> MobileSydaRoCarouselBinding {
    override fun invoke(): MobileSydaRoCarouselBinding {
        // Passing true attaches the inflated views directly under the carousel.
        return MobileSydaRoCarouselBinding.inflate(LayoutInflater.from(carousel.context), carousel, true)
    }
}
