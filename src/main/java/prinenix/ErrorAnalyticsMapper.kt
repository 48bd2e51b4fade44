/*
 * Turns the two player error kinds, CloudpathError and AuthError2, into the one
 * AnalyticsVendorError shape. Each carries a fixed source name and string severity flags.
 */
package prinenix

import app.auth3.AuthError2
import app.auth3.AuthModule
import com.cylara.cpc.cloudpathshared.CloudpathError
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.logic.analytics.AnalyticsVendorError

/**
 * Turns the player's two error kinds (the CPC player's CloudpathError, the playback auth's AuthError2)
 * into the one AnalyticsVendorError shape the video error analytics report.
 */
object ErrorAnalyticsMapper {

    /**
     * A Fatal severity gives "TRUE","FALSE" and Expected gives "FALSE","TRUE". Any other severity,
     * or null, gives two "FALSE". A null feature or type stays null.
     */
    @JvmStatic
    fun fromCloudpathError(error: CloudpathError): AnalyticsVendorError = AnalyticsVendorError(
        error.errorDescription,
        error.errorSourceCode,
        "CPCController",
        error.toString(),
        error.errorFeature?.toString(),
        error.errorType?.toString(),
        flag(error.errorSeverity == CloudpathShared.CPErrorSeverity.Fatal),
        flag(error.errorSeverity == CloudpathShared.CPErrorSeverity.Expected),
    )

    /**
     * Mirrors fromCloudpathError, with a null omnitureCode passed on as null.
     */
    @JvmStatic
    fun fromAuthError(error: AuthError2): AnalyticsVendorError = AnalyticsVendorError(
        error.description,
        error.omnitureCode?.toString(),
        "PlaybackAuthController",
        error.toString(),
        error.feature?.toString(),
        error.errorType?.toString(),
        flag(error.severity == AuthModule.ErrorSeverity.Fatal),
        flag(error.severity == AuthModule.ErrorSeverity.Expected),
    )

    /**
     * Upper-case strings rather than a Boolean, for the vendor error's string fields.
     */
    private fun flag(value: Boolean): String = if (value) "TRUE" else "FALSE"
}
