/*
 * Gives the network-not-included screen an interactor that only hands its playback controls and
 * schedulers to AbstractRepository and adds no behaviour of its own.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.interactor;

import app.data.AbstractRepository;
import app.playback3.PlaybackControls;
import scheduling.Schedulers;

public class NetworkNotIncludedInteractorImpl extends AbstractRepository implements NetworkNotIncludedInteractor {

    public NetworkNotIncludedInteractorImpl(PlaybackControls context, Schedulers service) {
        super(context, service);
    }
}
