/*
 * View model that plays one video asset. setup stores the video and a Resettable. playAsset then
 * writes that video's details into the shared authentication data and calls reset on the stored
 * Resettable.
 */
package app.vod.asset;

import android.app.Application;

import androidx.annotation.NonNull;

import app.callback2.Resettable;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.base.BaseViewModel;
import com.cylara.logic.model.Video;

public class VodAssetViewModel extends BaseViewModel {

    public VodAssetViewModel(@NonNull Application application) {
        super(application);
    }

    private Video video;
    private Resettable delegate;

    /**
     * setup must have run first with a non-null video and delegate. The auth type is overwritten
     * before the item data, and the delegate is reset only after both are written.
     */
    public void playAsset() {
        NBCAuthData nbcAuthData = NBCAuthManager.getInstance().getAuthData();
        nbcAuthData.setAuthType("VOD Asset");
        nbcAuthData.updateDataFromItemClicked(
            (video.getShow() != null) ? video.getShow().getShortTitle() : null,
            video.getIntSeasonNumber(),
            video.getGuid(),
            video.getBrand());
        delegate.reset();
    }

    public void setup(final Video video, Resettable delegate) {
        this.video = video;
        this.delegate = delegate;
    }
}
