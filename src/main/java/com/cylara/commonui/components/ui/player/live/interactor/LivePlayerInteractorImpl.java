/*
 * Backs each live-player getter and setter with an accessor on the inherited primary object, and
 * fixes the BFF page query, operation and content type to constant values. Changes made through
 * selectChannel and saveSelection show up in later getters on the same instance. reportPlayerExit
 * hands primary to LivePlayerInteractorWrapper, and checkAccess delegates to the CloudPathManager
 * auth manager.
 */
package com.cylara.commonui.components.ui.player.live.interactor;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.Page;

import app.playback3.PlaybackControls;

import scheduling.Schedulers;

import io.reactivex.Single;

public class LivePlayerInteractorImpl extends BffInteractorImpl implements LivePlayerInteractor {

    public LivePlayerInteractorImpl(PlaybackControls playerDataSource, Schedulers schedulerProvider) {
        super(playerDataSource, schedulerProvider);

    }

    @Override
    public Page.PageQuery getPageMetadata() {
        return Page.PageQuery.BONANZA;
    }

    @Override
    public String getPageId() {
        // The page id is the same avatar URL that getPlayerUrl returns.
        return getPlayerUrl();
    }

    public String getPlayerUrl() {
        return primary.getAvatarUrl();
    }

    @Override
    public BffRequest.Variables.OperationType getRequestParams() {
        return BffRequest.Variables.OperationType.BONANZA_PAGE;
    }

    @Override
    public boolean isLiveEnabled() {
        return primary.isPlaybackEnabled();
    }

    // Maps short channel keys to their full identifiers
    @Override
    public String mapChannelId(String liveChannel) {
        // E.g. "universo" becomes "nbcuniverso", "e" becomes "e!", and "abc" stays "abc"; a null
        // argument throws, since a switch on a String dereferences it.
        switch (liveChannel) {
            case "universo":
                return "nbcuniverso";
            case "e":
                return "e!";
        }
        return liveChannel;
    }

    @Override
    public String getLiveChannel() {
        return primary.getName();
    }

    @Override
    public void reportPlayerExit() {
        LivePlayerInteractorWrapper.INSTANCE.updateUserInteractions(primary);
    }

    @Override
    public void selectChannel(String id) {
        // The selected id is stored as the token, so getLiveToken returns it afterwards.
        primary.setToken(id);
    }

    @Override
    public BffRequest.Variables.ContentType getRequestConfig() {
        return BffRequest.Variables.ContentType.LIVE_SCHEDULE;
    }

    @Override
    public Single<Boolean> checkAccess(String brand, String profileId, boolean temproary) {
        return CloudPathManager.getInstance().getAuthManager().checkAccess(brand, profileId, temproary);
    }

    @Override
    public String getStationId() {
        return primary.getEmail();
    }

    @Override
    public String getLiveToken() {
        return primary.getToken();
    }

    @Override
    public void saveSelection(String channelId, String programId) {
        // The program id goes into the email field, so getStationId returns it afterwards.
        primary.setCookie(channelId);
        primary.setEmail(programId);
    }
}
