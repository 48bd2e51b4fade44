package com.cylara.app.feature.premium.mobile.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of a premium shelf item on mobile (adapter_section_premium_item_mobile): holds the item's
 * logo, texts and call-to-action button.
 */
class MobilePremiumItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
