/*
 * Links three registration sign-up phrases in its own text to the three AgreementCallback methods
 * by passing matching ClickableAgreement entries to SpannableTextView.
 */
package com.cylara.commonui.widgets.spannabletextview

import android.content.Context
import android.util.AttributeSet

class AgreementSpannableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SpannableTextView(context, attrs, defStyleAttr) {

    init {
        setClickableSpanToStringBuilder(
            listOf(
                ClickableAgreement.RegistrationSignUpCheckbox2 { callback?.onFirstLinkClick2() },
                ClickableAgreement.RegistrationSignUpCheckbox4 { callback?.onSecondLinkClick2() },
                ClickableAgreement.RegistrationSignUpCheckbox6 { callback?.onThirdLinkClick() }
            )
        )
    }

    interface AgreementCallback {
        fun onFirstLinkClick2()

        fun onSecondLinkClick2()

        fun onThirdLinkClick()
    }

    /**
     * The lambdas read callback only when a link is tapped, so a callback set after construction
     * still takes effect. While callback is null, a tap does nothing.
     */
    private var callback: AgreementCallback? = null

    fun setCallback(callback: AgreementCallback?) {
        this.callback = callback
    }
}
