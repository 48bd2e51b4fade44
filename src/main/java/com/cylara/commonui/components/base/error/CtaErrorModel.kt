/*
 * Error text, button label and button URL; each may be null.
 */
package com.cylara.commonui.components.base.error

import androidx.annotation.StringRes

data class CtaErrorModel(
        @StringRes val message: Int?,
        @StringRes val buttonText: Int?,
        val intentUrl: String?
)
