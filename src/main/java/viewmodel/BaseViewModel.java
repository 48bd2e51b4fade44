/*
 * Shared base for screen view models. It holds the interactor, router and analytics params it is
 * built with, one CompositeDisposable for all Rx subscriptions, a loading flag and the current
 * ErrorState as LiveData. Showing an error clears loading, subscribes to that error's dismiss
 * requests and publishes it. A dismiss request then clears loading, dismisses the current error
 * and calls the subclass reload.
 */
package viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.base.interactor.Interactor;
import app.injection.AnalyticsBase;
import app.logging.Log2;
import app.retry.CtaErrorModel;
import app.retry.ErrorState;
import io.reactivex.functions.Consumer;

import logging.ErrorLogger;

import navigation2.Navigator;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel<R extends Navigator, I extends Interactor, A extends AnalyticsBase> extends ObservableViewModel {
    private final I interactor;
    private final R router;
    private final A params;
    /**
     * Holds the last shown error. It is not cleared on dismissal, so dismissError acts on whatever
     * was published last.
     */
    private MutableLiveData<ErrorState> error = new MutableLiveData<>();

    /**
     * getDisposables and getDisposables2 both return this same instance, so subscriptions added
     * through either are cleared together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Deprecated
    private ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * reload runs last, so it starts with loading already off and the current error already
     * dismissed.
     */
    private void finishLoading() {
        setLoading(false);
        dismissError();
        reload();
    }

    private void subscribeDismiss(ErrorState errorState) {
        disposables.add(errorState.dismissRequests()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object value) {
                        finishLoading();
                    }
                }));
    }

    protected abstract void reload();

    public abstract void initialize();

    public BaseViewModel(I interactor, R router, A params) {
        this.interactor = interactor;
        this.router = router;
        this.params = params;
    }

    public MutableLiveData<ErrorState> getError() {
        return error;
    }

    public I getInteractor() {
        return interactor;
    }

    public R getRouter() {
        return router;
    }

    protected void dismissError() {
        // A no-op when no error has been shown yet.
        if (error.getValue() != null) {
            error.getValue().dismiss();
        }
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public void setLoading(boolean isLoading) {
        this.loading.set(isLoading);
    }

    public void clearDisposables(){
        // clear disposes every subscription, including the error dismiss listeners, and leaves the
        // composite usable for new ones.
        disposables.clear();
    }


    protected void showError(Throwable throwable, Object dispatchObject) {
        ErrorLogger.report(throwable, "Displaying Error: %s", throwable.toString());
        setLoading(false);
        ErrorState errorState = new ErrorState(throwable, dispatchObject);
        // Subscribing before publishing puts the dismiss listener in place by the time observers
        // receive the error.
        subscribeDismiss(errorState);
        error.setValue(errorState);
    }

    protected void showErrorWithAction(Throwable throwable, Object dispatchObject, CtaErrorModel ctaErrorModel) {
        // Unlike showError, this only logs at info level and does not report the throwable through
        // ErrorLogger.
        Log2.info("BaseViewModel", "Displaying Error: " + throwable.toString());
        setLoading(false);
        ErrorState errorState = new ErrorState(throwable, dispatchObject, ctaErrorModel);
        subscribeDismiss(errorState);
        error.setValue(errorState);
    }

    public A getParams() { return params; }

    public A getAnalytics() { return params; }

    protected CompositeDisposable getDisposables() {
        return disposables;
    }

    public CompositeDisposable getDisposables2() {
        return disposables;
    }
}
