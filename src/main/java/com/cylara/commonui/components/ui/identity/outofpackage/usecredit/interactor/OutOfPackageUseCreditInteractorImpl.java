/*
 * The use-credit screen's data layer only passes the playback controls and schedulers on to
 * AbstractRepository and adds no logic of its own.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.interactor;

import app.data.AbstractRepository;
import app.playback3.PlaybackControls;
import scheduling.Schedulers;

public class OutOfPackageUseCreditInteractorImpl extends AbstractRepository implements OutOfPackageUseCreditInteractor {

	public OutOfPackageUseCreditInteractorImpl(PlaybackControls controls, Schedulers schedulerProvider) {
		super(controls, schedulerProvider);
	}
}
