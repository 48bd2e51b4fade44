/*
 * Relays profile actions as LiveData: signOut and unlinkMvpd each set one enum constant with
 * setValue, which must run on the main thread, and observers of getActions receive it.
 */
package com.cylara.nbctvapp.ui.myprofile.helper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.profile2.ProfileAction;

public class ProfileActionHelper {
    private MutableLiveData<ProfileAction> actions;

    public ProfileActionHelper() {
        actions = new MutableLiveData<>();
    }

    public LiveData<ProfileAction> getActions() {
        return actions;
    }

    public void signOut() {
        actions.setValue(ProfileAction.SIGN_OUT);
    }

    public void unlinkMvpd() {
        actions.setValue(ProfileAction.UNLINK_MVPD);
    }
}
