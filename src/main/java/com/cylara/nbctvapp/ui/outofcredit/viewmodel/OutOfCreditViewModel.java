/*
 * View model for the out-of-credit screen. It holds the video and three observable flags that the
 * layout binds to, and it hands close and sign-in actions to an OutOfCreditView. setView must be
 * called before closeView or signIn, because both call the stored view directly.
 */
package com.cylara.nbctvapp.ui.outofcredit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import com.cylara.commonui.base.BaseViewModel;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.ui.outofcredit.view.OutOfCreditView;

public class OutOfCreditViewModel extends BaseViewModel {

    /**
     * Set through setView; until then closeView and signIn throw a NullPointerException.
     */
    private OutOfCreditView view;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private Video video;

    @Bindable
    private ObservableBoolean authenticationRequired = new ObservableBoolean();

    private final ObservableBoolean canCrossFade = new ObservableBoolean();

    private final ObservableBoolean signInEnabled = new ObservableBoolean();

    public OutOfCreditViewModel(@NonNull Application application) {
        super(application);
    }

    public Video getVideo() {
        return video;
    }

    @Bindable
    public ObservableBoolean getAuthenticationRequired() {
        return authenticationRequired;
    }

    public void closeView() {
        view.close();
    }

    public void signIn() {
        view.startAuthentication();
    }

    public void setView(OutOfCreditView view) {
        this.view = view;
    }

    /**
     * Besides the ObservableBoolean's own change event, this also raises a property change with a
     * fixed id on the view model, so bindings that go through the bindable getter refresh as well.
     */
    public void setAuthenticationRequired(boolean value) {
        authenticationRequired.set(value);
        notifyPropertyChanged(310);
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public ObservableBoolean getCanCrossFade() {
        return canCrossFade;
    }

    /**
     * Whether the sign-in tile may cross-fade in when the screen returns from sign-in.
     */
    public void setCanCrossFade(boolean value) {
        canCrossFade.set(value);
    }

    public ObservableBoolean getSignInEnabled() {
        return signInEnabled;
    }

    public void setSignInEnabled(boolean value) {
        signInEnabled.set(value);
    }

}
