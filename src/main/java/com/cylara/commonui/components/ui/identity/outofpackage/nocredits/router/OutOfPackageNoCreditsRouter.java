/*
 * Navigator for the no-credits screen that adds one close operation.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router;

import navigation2.Navigator;

public interface OutOfPackageNoCreditsRouter extends Navigator {
	void close();
}
