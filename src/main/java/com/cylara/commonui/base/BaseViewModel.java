/*
 * Base view model that data-binding layouts can observe, and that tracks one page-level error
 * state. Property listeners live in a registry that is created on the first registration. Setters
 * and the show/hide error methods push changes through notifyPropertyChanged, using ids from
 * app.resources3.BR. showDataError and hideDataError switch the shared DataError's visibility, the
 * errorLoading flag and the observable data flags, and each returns early when visibility is
 * already in the requested state. Subclasses add RxJava subscriptions to disposables, and
 * onCleared disposes them.
 */
package com.cylara.commonui.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

import com.cylara.logic.analytics.ErrorForAnalytics;
import com.cylara.logic.model.DataError;

import app.analytics.AnalyticsTracker;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends AndroidViewModel implements Observable {

    private static final String PAGE_LOAD_ERROR_MSG = "Page Load Error";

    /**
     * Stays null until the first listener registers; notifyPropertyChanged and
     * removeOnPropertyChangedCallback treat null as having no listeners and return at once.
     */
    private transient PropertyChangeRegistry mCallbacks;

    /**
     * In this class, isDataError and isDataLoaded are only ever set to true.
     */
    protected ObservableBoolean isDataError = new ObservableBoolean();
    protected boolean errorLoading;
    protected boolean backToStart = false;
    protected DataError dataError;
    protected CompositeDisposable disposables = new CompositeDisposable();
    protected ObservableBoolean isDataLoaded = new ObservableBoolean();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    private void onDataErrorLoaded() {
        setIsDataError();
    }

    private void onDataLoaded() {
        setIsDataLoaded();
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        // Creating the registry under the lock stops two threads that register at the same moment
        // from each building a registry, which would lose one thread's listener.
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new PropertyChangeRegistry();
            }
        }
        mCallbacks.add(callback);
    }

    @Bindable
    public boolean getBackToStartVisibility() {
        return backToStart;
    }

    @Bindable
    public DataError getDataError() {
        // Created lazily so that show, hide and setErrorCallback all work on one instance, even
        // before any layout reads it.
        if (dataError == null) {
            dataError = new DataError();
        }
        return dataError;
    }

    protected void hideDataError() {
        // Already hidden: returning here skips the errorLoading change, the isDataLoaded update
        // and the dataError notification.
        if (!getDataError().isVisible()) {
            return;
        }
        getDataError().setVisible(false);
        setErrorLoading(false);
        onDataLoaded();
        notifyPropertyChanged(app.resources3.BR.dataError);
    }

    @Bindable
    public boolean isErrorLoading() {
        return errorLoading;
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry callbacks;
        // Only reading the registry is guarded; the callbacks then run outside the lock, so
        // listeners are not called while this object's monitor is held.
        synchronized (this) {
            callbacks = mCallbacks;
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels the subscriptions that subclasses added, so none of them delivers
        // results to a view model that has been cleared.
        disposables.dispose();
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        CallbackRegistry callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    public void setBackToStart(boolean backToStart) {
        this.backToStart = backToStart;
        notifyPropertyChanged(app.resources3.BR.backToStartVisibility);
    }

    protected void setErrorCallback(DataError.RetryCallback callback) {
        getDataError().setCallback(callback);
    }

    protected void setErrorLoading(boolean errorLoading) {
        this.errorLoading = errorLoading;
        notifyPropertyChanged(app.resources3.BR.errorLoading);
    }

    protected void setIsDataError() {
        this.isDataError.set(true);
    }

    protected void setIsDataLoaded() {
        this.isDataLoaded.set(true);
    }

    /**
     * Empty by default; subclasses may override it to wire their own retry behaviour.
     */
    protected void setupRetryAction() {
    }

    protected void showDataError() {
        // This guard means repeated calls log the analytics error only once until hideDataError
        // makes the error invisible again.
        if (getDataError().isVisible()) {
            return;
        }
        AnalyticsTracker.logError(getApplication(), new ErrorForAnalytics(ErrorForAnalytics.ErrorType.PAGE, ErrorForAnalytics.ErrorSystem.OTHER, PAGE_LOAD_ERROR_MSG, null));
        getDataError().setVisible(true);
        setErrorLoading(true);
        onDataErrorLoaded();
        notifyPropertyChanged(app.resources3.BR.dataError);
    }
}
