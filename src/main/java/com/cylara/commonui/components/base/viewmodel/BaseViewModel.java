package com.cylara.commonui.components.base.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.injection.AnalyticsBase;
import com.cylara.commonui.components.base.error.CtaErrorModel;
import com.cylara.commonui.components.base.error.ErrorState;
import com.cylara.commonui.components.base.interactor.Interactor;
import com.cylara.commonui.components.base.router.Router;
import app.logging.Log2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * This is a class that all ViewModel will extend.  It has default properties for coordination with
 * Interactor and Router objects (passed via Dependency Injection), an error message handling state
 * and an Analytics Api object.
 */
public abstract class BaseViewModel<R extends Router, I extends Interactor, A extends AnalyticsBase> extends ObservableViewModel {

    /**
     * Marked deprecated but still written by setLoading, showError and showTypedError, so bindings
     * that read it keep getting updates.
     */
    @Deprecated
    private ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Holds the most recently shown error. Each shown error adds one retry subscription to
     * disposables, and it stays there until clearDisposables runs.
     */
    private MutableLiveData<ErrorState> errorState = new MutableLiveData<>();

    private final I interactor;
    private final R router;
    private final A analytics;

    /**
     * Owns every retry subscription made by subscribeRetry. Subclasses reach it through
     * getDisposables.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Instantiates a new Base view model.
     * @param interactor
     *         the interactor
     * @param router
     *         the router
     * @param analytics
     *         the analytics
     */
    public BaseViewModel(I interactor, R router, A analytics) {
        this.interactor = interactor;
        this.router = router;
        this.analytics = analytics;
    }

    /**
     * This method let's the overriding class initialize any observable values or parameters.
     */
    public abstract void initialize();

    /**
     * Loading is reset and the current error hidden before reload() runs, so the subclass reloads
     * from a clean state and can show a new error if the reload fails.
     */
    private void retry() {
        setLoading(false);

        clearError();

        reload();
    }

    /**
     * This method let's the overriding class reload any observable values or parameters.  It's used
     * as a single entry point for reloading data.  Called on retry after an error has occurred.
     */
    protected abstract void reload();

    /**
     * Every emission from the error's response subject triggers retry(). Duplicate emissions
     * reload again each time.
     */
    private void subscribeRetry(ErrorState errorState) {
        disposables.add(errorState.getResponseSubject().subscribe(new Consumer<Object>() {
            @Override public void accept(Object o) {
                retry();
            }
        }));
    }

    /**
     * Clear the current disposables.
     */
    public void clearDisposables() {
        // This also ends all retry subscriptions. After this call, responding to an already shown
        // error no longer calls reload.
        disposables.clear();
    }

    /**
     * Shows an error for the given throwable and request object.
     */
    protected void showError(Throwable t, Object requestObject) {
        // Loading is switched off before the error is published, so a view never shows both at
        // once.
        Timber.e(t, "Displaying Error: %s", t.toString());

        setLoading(false);

        // A new ErrorState is made on every call. Its retry hook is attached before setValue, so
        // observers never get an error that cannot be retried yet. LiveData requires setValue to
        // run on the main thread.
        ErrorState errorState = new ErrorState(t, requestObject);
        subscribeRetry(errorState);

        this.errorState.setValue(errorState);
    }

    /**
     * Shows an error for the given throwable and request object.
     * @param t
     *         error
     * @param requestObject
     *         the request object
     * @param errorModel
     *         the typed error model
     */
    protected void showTypedError(Throwable t, Object requestObject, CtaErrorModel errorModel) {
        Log2.error("BaseViewModel", "Displaying Error: " + t.toString());

        setLoading(false);

        // Same order as showError: subscribe first, then publish.
        ErrorState errorState = new ErrorState(t, requestObject, errorModel);
        subscribeRetry(errorState);

        this.errorState.setValue(errorState);
    }

    /**
     * Gets analytics.
     *
     * @return the analytics
     */
    public A getAnalytics() {
        return analytics;
    }

    /**
     * Gets disposables.
     *
     * @return the disposables
     */
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * Gets error state.
     *
     * @return the error state
     */
    public MutableLiveData<ErrorState> getErrorState() {
        return errorState;
    }

    /**
     * Gets interactor.
     *
     * @return the interactor
     */
    public I getInteractor() {
        return interactor;
    }

    /**
     * Gets router.
     *
     * @return the router
     */
    public R getRouter() {
        return router;
    }

    /**
     * Call this to dismiss a displayed error in the view.
     */
    protected void clearError() {
        // Does nothing when no error has been shown. The ErrorState stays as the LiveData value
        // and is only hidden.
        if (errorState.getValue() != null) {
            errorState.getValue().hide();
        }
    }

    /**
     * Gets loading status.
     *
     * @return the loading
     */
    @Deprecated
    public ObservableBoolean getLoading() {
        return loading;
    }

    /**
     * Set a flag designating that the overriding class is currently retrieving data for display.
     *
     * @param loading
     *         the loading
     */
    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }
}
