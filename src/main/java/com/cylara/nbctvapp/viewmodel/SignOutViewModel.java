/*
 * Backs a sign-out confirmation: it builds a title from a welcome string and the signed-in email,
 * then ends the hosting activity with RESULT_OK on confirm or RESULT_CANCELED on cancel. The
 * context must be an Activity.
 */
package com.cylara.nbctvapp.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.viewmodel.BaseViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

public class SignOutViewModel extends BaseViewModel {
    private Context context;
    private String title;

    public SignOutViewModel(Context context) {
        this.context = context;
        String email = NBCAuthManager.getInstance().getEmail(context);
        String welcomeText = context.getResources().getString(R.string.sign_out_title);
        // If the email is null, the title shows only the welcome text.
        this.setTitle(email == null ? welcomeText : welcomeText + " "+email);
    }

    /**
     * Stores the text and notifies its bound property so views showing the title update.
     */
    public void setTitle(String welcomeText) {
        this.title = welcomeText;
        notifyPropertyChanged(302);
    }

    public void onConfirm() {
        ((Activity) context).setResult(Activity.RESULT_OK);
        ((Activity) context).finish();
    }

    public void onCancel() {
        ((Activity) context).setResult(Activity.RESULT_CANCELED);
        ((Activity) context).finish();
    }
}
