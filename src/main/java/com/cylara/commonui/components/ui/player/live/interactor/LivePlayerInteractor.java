/*
 * Contract for the live player's data access: the inherited BFF page setup, plus channel, token
 * and station accessors, saving a selection, and an access check that emits one Boolean as an
 * RxJava Single.
 */
package com.cylara.commonui.components.ui.player.live.interactor;

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor;

import io.reactivex.Single;

public interface LivePlayerInteractor extends BffInteractor {
    boolean isLiveEnabled();

    String mapChannelId(String channelId);

    String getLiveChannel();

    void reportPlayerExit();

    void selectChannel(String channelId);

    Single<Boolean> checkAccess(String brand, String profileId, boolean temproary);

    String getStationId();

    String getLiveToken();

    void saveSelection(String channelId, String programId);
}
