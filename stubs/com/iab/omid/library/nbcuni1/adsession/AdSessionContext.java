// Stand-in for the IAB Open Measurement SDK build (com.iab.omid.library.nbcuni1), which the registry does not
// serve: an ad-verification SDK; sessions keep their state in memory and measure nothing.
package com.iab.omid.library.nbcuni1.adsession;

import java.util.ArrayList;
import java.util.List;

public final class AdSessionContext {
    final Partner partner;
    final String omidJsScriptContent;
    final List<VerificationScriptResource> verificationScriptResources;
    final String contentUrl;
    final String customReferenceData;

    private AdSessionContext(Partner partner, String omidJs, List<VerificationScriptResource> resources,
                             String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.omidJsScriptContent = omidJs;
        this.verificationScriptResources = new ArrayList<>(resources);
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String contentUrl,
            String customReferenceData) {
        // The OM SDK also rejects a null omidJsScriptContent, and customReferenceData longer than
        // 256 characters, with IllegalArgumentException; this stub accepts both.
        if (partner == null) throw new IllegalArgumentException("Partner is null");
        if (verificationScriptResources == null) throw new IllegalArgumentException("VerificationScriptResources is null");
        return new AdSessionContext(partner, omidJsScriptContent, verificationScriptResources, contentUrl,
                customReferenceData);
    }
}
