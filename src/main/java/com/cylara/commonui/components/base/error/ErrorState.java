package com.cylara.commonui.components.base.error;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.config2.EnvConfig;

import io.reactivex.subjects.PublishSubject;
import retrofit2.HttpException;

/**
 * Always shown on construction; the message and details are only filled in dev mode with a
 * non-null error, so release builds get an empty message.
 */
public class ErrorState extends BaseObservable {
    private final ObservableField<String> message = new ObservableField<>();
    private final ObservableField<String> details = new ObservableField<>();
    private final PublishSubject<Object> responseSubject = PublishSubject.create();
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableField<CtaErrorModel> action = new ObservableField<>();

    public ErrorState(Throwable err, Object responder) {
        if (EnvConfig.getInstance().isDebugMode() && err != null) {
            populate(err, responder);
        }
        // Visibility does not depend on dev mode; only hide() clears it.
        visible.set(true); //always set to visible. Use hide() to hide message.
    }

    /**
     * used to initializing Error Action Call to Action model
     *
     * @param err       the error to describe in dev mode
     * @param responder the object in which the error occurred
     * @param model     the call to action model, ignored when null
     */
    public ErrorState(Throwable err, Object responder, CtaErrorModel model) {
        if (EnvConfig.getInstance().isDebugMode() && err != null) {
            populate(err, responder);
        }

        // A null model leaves action unset, so bindings must handle an absent call to action.
        if (model != null) {
            action.set(model);
        }
        visible.set(true); //always set to visible. Use hide() to hide message.
    }

    /**
     * The message names the responder's runtime class, so a null responder would throw here.
     */
    private void populate(@NonNull Throwable err, @NonNull Object responder) {
        message.set("Error in " + responder.getClass().getName());
        // An HttpException with a non-null response() uses that value as the details and returns early;
        // otherwise the throwable's own toString() is used.
        if (err instanceof HttpException) {
            HttpException httpException = (HttpException) err;
            if (httpException.response() != null) {
                if (httpException.response() != null) {
                    String errorStr = httpException.response().toString();
                    details.set(errorStr);
                }
                return;
            }
        }
        details.set(err.toString());
    }

    public PublishSubject<Object> getResponseSubject() {
        return responseSubject;
    }

    public void hide() {
        visible.set(false);
    }
}
