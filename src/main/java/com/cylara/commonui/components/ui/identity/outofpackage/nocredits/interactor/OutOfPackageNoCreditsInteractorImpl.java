/*
 * Interactor for the no-credits screen that only hands the playback controls and schedulers to
 * AbstractRepository and declares no behaviour of its own.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.interactor;

import app.playback3.PlaybackControls;
import scheduling.Schedulers;

import app.data.AbstractRepository;

public class OutOfPackageNoCreditsInteractorImpl extends AbstractRepository implements OutOfPackageNoCreditsInteractor {

	public OutOfPackageNoCreditsInteractorImpl(PlaybackControls controls, Schedulers schedulerProvider) {
		super(controls, schedulerProvider);
	}
}
