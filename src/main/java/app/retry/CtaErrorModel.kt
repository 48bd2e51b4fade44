/*
 * Nullable string resource ids plus a URL for a call-to-action error.
 */
package app.retry

import androidx.annotation.StringRes

data class CtaErrorModel(
        @StringRes val message: Int?,
        @StringRes val buttonText: Int?,
        val intentUrl: String?
)
