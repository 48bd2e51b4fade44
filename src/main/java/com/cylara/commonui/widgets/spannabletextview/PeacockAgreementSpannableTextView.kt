/*
 * Follows the same pattern as AgreementSpannableTextView, but routes two Peacock sign-up phrases
 * to PeacockAgreementCallback.
 */
package com.cylara.commonui.widgets.spannabletextview

import android.content.Context
import android.util.AttributeSet

class PeacockAgreementSpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SpannableTextView(context, attrs, defStyleAttr) {

    init {
        setClickableSpanToStringBuilder(
            listOf(
                ClickableAgreement.PeacockSignUpCheckbox1 { callback?.onFirstLinkClick() },
                ClickableAgreement.PeacockSignUpCheckbox2 { callback?.onSecondLinkClick() }
            )
        )
    }

    interface PeacockAgreementCallback {
        fun onFirstLinkClick()

        fun onSecondLinkClick()
    }

    /**
     * This is read only inside the tap lambdas, so it may be set or replaced at any time. While it
     * is null, taps are no-ops.
     */
    private var callback: PeacockAgreementCallback? = null

    fun setCallback(callback: PeacockAgreementCallback?) {
        this.callback = callback
    }
}
