/*
 * Navigation contract for the network-not-included screen: open the provider link carried in
 * OutOfPackageData, or close the screen.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.router;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import navigation2.Navigator;

public interface NetworkNotIncludedRouter extends Navigator {
    void navigateToUrl(OutOfPackageData usData);

    void close();
}
