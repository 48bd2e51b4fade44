/*
 * Shows the lead image for a mobile carousel item. Each constructor inflates the layout into this
 * view. On tablets only, it turns on top-crop scaling and shows a gradient overlay, which it also
 * sets up; on other devices it hides the gradient. setItem then passes each item to the image
 * view's bindItem.
 */
package com.cylara.android.widget.sydaro.carousel.mobile.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.device.isTablet
import app.ui.leaditem.SydaRoImageBinding
import sydaro.SydaRoItem
import kotlin.LazyThreadSafetyMode.NONE
import leadimage.bindItem
import leadimage.setupGradient

internal class MobileSydaRoImage : FrameLayout {

    /**
     * Inflation waits until the first binding access, and each constructor body makes that access,
     * so the layout is attached when the view is built. NONE means the lazy does no locking.
     */
    private val bindingLazy = lazy(NONE) {
        SydaRoImageBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val binding: SydaRoImageBinding
        get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        with(binding) {
            // The gradient is shown exactly when top-crop is on, so the two always match. A change
            // to this check must be made in all three constructors.
            val hasTopCropEnabled = context.isTablet
            imageView.setTopCropScaleEnabled(hasTopCropEnabled)
            gradient.isVisible = hasTopCropEnabled
            if (hasTopCropEnabled) {
                gradient.setupGradient()
            }
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        with(binding) {
            val hasTopCropEnabled = context.isTablet
            imageView.setTopCropScaleEnabled(hasTopCropEnabled)
            gradient.isVisible = hasTopCropEnabled
            if (hasTopCropEnabled) {
                gradient.setupGradient()
            }
        }
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)  {
        with(binding) {
            val hasTopCropEnabled = context.isTablet
            imageView.setTopCropScaleEnabled(hasTopCropEnabled)
            gradient.isVisible = hasTopCropEnabled
            if (hasTopCropEnabled) {
                gradient.setupGradient()
            }
        }
    }

    fun setItem(item: SydaRoItem) {
        binding.imageView.bindItem(item)
    }
}
