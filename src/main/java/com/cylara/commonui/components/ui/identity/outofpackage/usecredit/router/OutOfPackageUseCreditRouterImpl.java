package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.router;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.cylara.logic.model.Video;

import org.parceler.Parcels;

import navigation2.BaseNavigator;

public class OutOfPackageUseCreditRouterImpl extends BaseNavigator implements OutOfPackageUseCreditRouter {

	@Override
	public void close() {
		FragmentActivity activity = activityRef != null ? activityRef.get() : null;
		if (activity != null) {
			// result code handed back to the calling screen: the player closes
			activity.setResult(1499);
			activity.finish();
		}
	}

	/**
	 * Hands the video back under "video" with the result on which the player routes it again.
	 */
	@Override
	public void playVideo(Video video) {
		FragmentActivity activity = activityRef != null ? activityRef.get() : null;
		if (activity != null) {
			Intent data = new Intent();
			data.putExtra("video", Parcels.wrap(video));
			activity.setResult(1502, data);
			activity.finish();
		}
	}
}
