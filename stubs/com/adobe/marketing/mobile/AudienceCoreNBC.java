// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the registry does not
// serve: an analytics SDK; it keeps its settings in memory and sends nothing.
package com.adobe.marketing.mobile;

/** Holds the data provider ids sent with audience signals. */
public class AudienceCoreNBC {
    private static String dataProviderId;
    private static String dataProviderUserId;

    public static void setDataProviderIds(String providerId, String providerUserId) {
        dataProviderId = providerId;
        dataProviderUserId = providerUserId;
    }
}
