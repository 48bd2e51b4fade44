/*
 * Each subclass ties one fixed string resource to an action that the caller supplies.
 * SpannableTextView searches its text for that string and makes the first match clickable with the
 * action.
 */
package com.cylara.commonui.widgets.spannabletextview

import androidx.annotation.StringRes
import app.resources3.StringResources

/**
 * Maps between ClickableSpan text and the onclick function.
 */
sealed class ClickableAgreement(
    @StringRes val resourceId: Int,
    val action: () -> Unit
) {
    /**
     * The resource string must appear verbatim in the view's text. If it does not, the entry is
     * dropped and its action can be reached neither by a span nor through bindClickListener.
     */
    class RegistrationSignUpCheckbox2(action: () -> Unit) :
        ClickableAgreement(
            StringResources.identity_registration_sign_up_checkbox_desc_2,
            action
        )

    class RegistrationSignUpCheckbox4(action: () -> Unit) :
        ClickableAgreement(
            StringResources.identity_registration_sign_up_checkbox_desc_4,
            action
        )

    class RegistrationSignUpCheckbox6(action: () -> Unit) :
        ClickableAgreement(
            StringResources.identity_registration_sign_up_checkbox_desc_6,
            action
        )

    class PeacockSignUpCheckbox1(action: () -> Unit) :
        ClickableAgreement(
            StringResources.identity_peacock_sign_up_checkbox_1,
            action
        )

    class PeacockSignUpCheckbox2(action: () -> Unit) :
        ClickableAgreement(
            StringResources.identity_peacock_sign_up_checkbox_2,
            action
        )
}
