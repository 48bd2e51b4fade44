// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which the registry does not
// serve: an analytics SDK; it keeps its settings in memory and sends nothing.
package com.adobe.marketing.mobile;

/** Base of the extensions that MobileCore registers. */
public abstract class Extension {
}
