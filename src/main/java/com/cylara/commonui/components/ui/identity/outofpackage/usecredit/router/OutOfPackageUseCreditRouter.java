package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.router;

import com.cylara.logic.model.Video;

import navigation2.Navigator;

/**
 * Navigation contract for the use-credit screen: close it, or hand the video back to the player
 * once a credit is used for it.
 */
public interface OutOfPackageUseCreditRouter extends Navigator {
	void close();

	void playVideo(Video video);
}
