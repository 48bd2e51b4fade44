/*
 * Observable view state for a video error overlay: its visibility, title, subtitle, and whether
 * the title, retry and close controls show. Each setter stores its value and then notifies the
 * matching PropertyIds entry, so bound views refresh. Retry and close clicks are passed on as
 * payload-free events through two MutableLiveData streams. Observers subscribe to these through
 * the LiveData getters. ErrorType lists failure kinds, but no member here reads it.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Log2;
import app.resources10.PropertyIds;

public class VideoErrorMessage extends BaseObservable {

    private static final String TAG = "VideoErrorMessage";

    /**
     * The Void type carries no payload, so setting null is itself the click signal.
     */
    private MutableLiveData<Void> onRetryClickLiveData = new MutableLiveData<>();
    private MutableLiveData<Void> onCloseClickLiveData = new MutableLiveData<>();

    boolean isVisible;
    String title;
    String subtitle;
    boolean isTitleVisible;
    boolean isRetryVisible;
    boolean isCloseVisible;

    public enum ErrorType {
        ConnectionFailed,
        ContentLoadFailed,
        NotAvailable,
        NotAuthorized,
        InvalidToken,
        MetaDataNotAvailable,
        NotEntitled,
        RetransChannelRights,
    }


    @Bindable
    public boolean isVisible() {
        return isVisible;
    }


    @Bindable
    public String getTitle() {
        return title;
    }


    @Bindable
    public String getSubtitle() {
        return subtitle;
    }


    @Bindable
    public boolean isTitleVisible() {
        return isTitleVisible;
    }


    @Bindable
    public boolean isRetryVisible() {
        return isRetryVisible;
    }


    @Bindable
    public boolean isCloseVisible() {
        return isCloseVisible;
    }


    public void setVisible(boolean value) {
        Log2.debug(TAG, "[setVisible] #liveError; isVisible: %s", value);
        isVisible = value;
        notifyPropertyChanged(PropertyIds.visible);
    }


    /**
     * Both fields are stored before either notification fires, so a listener reacting to title
     * already sees the new subtitle.
     */
    public void setMessage(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        notifyPropertyChanged(PropertyIds.title);
        notifyPropertyChanged(PropertyIds.subtitle);
    }


    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(PropertyIds.title);
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(PropertyIds.subtitle);
    }


    public void setTitleVisible(boolean value) {
        this.isTitleVisible = value;
        notifyPropertyChanged(PropertyIds.titleVisible);
    }


    public void setRetryVisible(boolean value) {
        this.isRetryVisible = value;
        notifyPropertyChanged(PropertyIds.retryVisible);
    }


    public void setCloseVisible(boolean value) {
        this.isCloseVisible = value;
        notifyPropertyChanged(PropertyIds.closeVisible);
    }


    public void onRetryClick() {
        // LiveData.setValue must run on the main thread and throws if called from another thread.
        onRetryClickLiveData.setValue(null);
    }


    public void onCloseClick() {
        onCloseClickLiveData.setValue(null);
    }


    public LiveData<Void> getOnRetryClickLiveData() {
        return onRetryClickLiveData;
    }


    public LiveData<Void> getOnCloseClickLiveData() {
        return onCloseClickLiveData;
    }

}
