/*
 * Navigator for show details that adds channel navigation by id and machine name, plus back
 * navigation.
 */
package com.cylara.commonui.components.ui.showdetails.router;

import navigation2.Navigator;

public interface ShowDetailsRouter extends Navigator {
	void navigateToChannel(String channelId, String machineName);

	void navigateBack();
}
