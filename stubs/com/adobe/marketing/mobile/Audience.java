// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the registry does not
// serve: an analytics SDK; it keeps its settings in memory and sends nothing.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

public class Audience extends Extension {
    public static final Class<? extends Extension> EXTENSION = Audience.class;

    public static void registerExtension() throws InvalidInitException {
        MobileCore.register(EXTENSION);
    }

    /** Answers with no audience segments: there is no audience server here. */
    public static void signalWithData(Map<String, String> data, AdobeCallback<Map<String, String>> callback) {
        if (callback != null) callback.call(new HashMap<>());
    }
}
