// Stand-in for the consent (privacy preference) SDK build under com.lansano.otpublishers, which the registry does
// not serve: there is no consent service in this build, so starting the SDK reports a failure and no banner data.
package com.lansano.otpublishers.headless.Public;

import com.lansano.otpublishers.headless.Public.Response.OTResponse;

/** Outcome of starting the SDK. */
public interface OTCallback {
    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
