/*
 * Converts two kinds of playback error, CloudpathError and AuthErrorEvent2, into the same
 * AnalyticsVendorError shape. Each method reads the same set of getters from its source and passes
 * them in the same argument order. Both methods are static, keep no state and build a new object
 * on each call.
 */
package com.cylara.cloudpathwrapper.mapper;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.logic.analytics.AnalyticsVendorError;
import com.cylara.playback_auth_base.shared.AuthErrorEvent2;
import com.cylara.playback_auth_base.shared.AuthSharedHelper;

public class AnalyticsMapper {

    /**
     * The third argument is always the literal "CPCController". Severity becomes two string flags:
     * Fatal gives "TRUE","FALSE", Expected gives "FALSE","TRUE", and any other severity gives
     * "FALSE" twice.
     */
    public static AnalyticsVendorError fromError(CloudpathError cloudpathError) {
        return new AnalyticsVendorError(
                cloudpathError.getErrorDescription(),
                cloudpathError.getLocationInCodebase(),
                "CPCController",
                cloudpathError.getErrorSourceCode(),
                cloudpathError.toString(),
                cloudpathError.getErrorFeature().toString(),
                cloudpathError.getErrorType().toString(),
                cloudpathError.getErrorOmnitureCode().toString(),
                (cloudpathError.getErrorSeverity() == CloudpathShared.CPErrorSeverity.Fatal) ? "TRUE" : "FALSE",
                (cloudpathError.getErrorSeverity() == CloudpathShared.CPErrorSeverity.Expected) ? "TRUE" : "FALSE"
        );
    }

    /**
     * Mirrors fromError argument for argument, but compares severity against
     * AuthSharedHelper.ErrorSeverity.
     */
    public static AnalyticsVendorError fromAuthState(AuthErrorEvent2 stateMachineError) {
        return new AnalyticsVendorError(
                stateMachineError.getErrorDescription(),
                stateMachineError.getLocationInCodebase(),
                "CPCController",
                stateMachineError.getErrorSourceCode(),
                stateMachineError.toString(),
                stateMachineError.getErrorFeature().toString(),
                stateMachineError.getErrorType().toString(),
                stateMachineError.getErrorOmnitureCode().toString(),
                (stateMachineError.getErrorSeverity() == AuthSharedHelper.ErrorSeverity.Fatal) ? "TRUE" : "FALSE",
                (stateMachineError.getErrorSeverity() == AuthSharedHelper.ErrorSeverity.Expected) ? "TRUE" : "FALSE"
        );
    }
}
