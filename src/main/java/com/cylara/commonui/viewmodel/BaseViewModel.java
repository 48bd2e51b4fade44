/*
 * Base for observable view models. It shares a back-to-start flag, a `DataError` created on first
 * read, an error-loading flag and a `CompositeDisposable` for subscriptions. `showDataError` and
 * `hideDataError` flip the error's visibility, update the error-loading flag, call a subclass hook
 * and notify bound views. Each returns early when the error is already in the wanted state.
 */
package com.cylara.commonui.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.resources3.BR;

import com.cylara.logic.model.DataError;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends BaseObservable {

    public interface ViewModelCallback {}

    /**
     * Read through `getBackToStartVisibility`, so changes must be notified under
     * `BR.backToStartVisibility`, as `setBackToStart` does.
     */
    protected boolean backToStart = false;

    protected ViewModelCallback mCallback;

    /**
     * Created in both constructors and never replaced.
     */
    protected final CompositeDisposable compositeDisposable;

    protected DataError dataError;
    protected boolean errorLoading;

    /**
     * Only this constructor calls `setupRetryAction`, and it runs before the subclass constructor
     * body. An override therefore must not rely on subclass fields being set yet. The callback
     * argument is not stored.
     */
    public BaseViewModel(ViewModelCallback callback) {
        compositeDisposable = new CompositeDisposable();

        setupRetryAction();
    }

    public BaseViewModel() {
        this.compositeDisposable = new CompositeDisposable();
    }

    public void clearSubscriptions() {
        // `clear` disposes the current subscriptions but, unlike `dispose`, leaves the container
        // able to accept new ones.
        compositeDisposable.clear();
    }

    public void setCallback(ViewModelCallback callback) {
    }

    @Bindable
    public boolean getBackToStartVisibility() {
        return backToStart;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Bindable
    public DataError getDataError() {
        // Lazy creation means the getter never returns null, even when the field was set to null
        // directly.
        if (dataError == null) {
            dataError = new DataError();
        }

        return dataError;
    }

    protected void hideDataError() {
        // The early return stops repeated hides from re-running the hook and the notifications.
        if (!getDataError().isVisible()) {
            return;
        }

        getDataError().setVisible(false);

        // The error-loading notification goes out before `onDataLoaded` and the `dataError`
        // notification.
        setErrorLoading(false);

        onDataLoaded();

        notifyPropertyChanged(BR.dataError);
    }

    @Bindable
    public boolean isErrorLoading() {
        return errorLoading;
    }

    protected void onDataErrorLoaded() {}

    protected void onDataLoaded() {}

    public void setBackToStart(boolean value) {
        this.backToStart = value;

        notifyPropertyChanged(BR.backToStartVisibility);
    }

    protected void setErrorCallback(DataError.RetryCallback callback) {
        getDataError().setCallback(callback);
    }

    protected void setErrorLoading(boolean value) {
        this.errorLoading = value;

        notifyPropertyChanged(BR.errorLoading);
    }

    protected void setupRetryAction() {
    }

    protected void showDataError() {
        // The early return stops repeated errors from re-running `onDataErrorLoaded` and notifying
        // twice.
        if (getDataError().isVisible()) {
            return;
        }

        getDataError().setVisible(true);

        setErrorLoading(true);

        onDataErrorLoaded();

        notifyPropertyChanged(BR.dataError);
    }
}
