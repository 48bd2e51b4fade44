/*
 * The data layer of the out-of-package NBC auth screen. It only passes the playback controls and
 * schedulers on to AbstractRepository.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.interactor;

import app.data.AbstractRepository;
import app.playback3.PlaybackControls;
import scheduling.Schedulers;

public class OutOfPackageNbcAuthInteractorImpl extends AbstractRepository implements OutOfPackageNbcAuthInteractor {

	public OutOfPackageNbcAuthInteractorImpl(PlaybackControls controls, Schedulers schedulerProvider) {
		super(controls, schedulerProvider);
	}
}
