/*
 * Bindable error state with a visibility flag and an optional retry callback. setVisible notifies
 * data binding through the visible property id, and a retry hides the error before asking the
 * callback to retry.
 */
package com.cylara.logic.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.resources10.PropertyIds;
import org.parceler.Parcel;

@Parcel
public class DataError extends BaseObservable {
    private RetryCallback callback;
    boolean isVisible;

    public DataError() {

    }

    @Bindable
    public RetryCallback getCallback() {
        return callback;
    }

    @Bindable
    public boolean isVisible() {
        return isVisible;
    }

    /**
     * With no callback set, a tap does nothing and the error stays visible.
     */
    public void retryTapped() {
        if (callback != null) {
            setVisible(false);

            callback.retryRequested();
        }
    }

    public DataError setCallback(RetryCallback callback) {
        this.callback = callback;
        return this;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
        notifyPropertyChanged(PropertyIds.visible);
    }

    public void show() {
        setVisible(true);
    }

    public interface RetryCallback {
        void retryRequested();
    }
}
