/*
 * Describes the outcome of a sign-in or registration attempt as a title, message and button label
 * taken from string resources according to an AuthType. buildAuthMessage maps each type to its
 * texts, and createFromFacebookError turns an AuthError code into EMAIL_TOKEN or GENERAL_ERROR and
 * delegates to it. As a data-binding observable, setTitle, setMessage and setAuthType notify bound
 * views, while setButtonMessage does not. Fields are package-private so AuthMessage$$Parcelable
 * can read and set them directly.
 */
package com.cylara.logic.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.cylara.authentication.dataaccess.model.AuthError;

import app.resources10.PropertyIds;
import app.resources10.StringResources;

import org.parceler.Parcel;

@Parcel
public class AuthMessage extends BaseObservable {

    public enum AuthType {
        CONNECTION_FAILED,
        FB_AUTH_CANCEL,
        FB_PHONE_NUMBER_ASSOCIATED,
        SUCCEED,
        BAD_REQUEST,
        UNAUTHORIZED,
        CONFLICT,
        EMAIL_TOKEN,
        GENERAL_ERROR,
        USER_PROFILE_NOT_FOUND, APPLE_ID_ALREADY_USED,
    }
    /**
     * Codes compared against AuthError.getCode() in createFromFacebookError.
     */
    private static final int INVALID_FACEBOOK_TOKEN = 400;
    private static final int ERROR_ALREADY_REGISTER = 403;
    private static final int EMAIL_NOT_ASSOCIATED_FACEBOOK = 406;

    AuthType authType;

    String buttonMessage;

    String message;

    String title;

    public static AuthMessage buildAuthMessage(Context context, AuthType authType) {
        AuthMessage authMessage = new AuthMessage();
        String title;
        String message;

        // Default button text; only EMAIL_TOKEN and USER_PROFILE_NOT_FOUND replace it.
        String buttonMessage = context.getString(StringResources.auth_error_message_try_again);
        // authType must not be null: switching on a null enum throws NullPointerException.
        switch (authType) {
            case BAD_REQUEST:
                title = context.getString(StringResources.auth_error_message_error_occurred);
                message = context.getString(StringResources.auth_error_message_check_detail);
                break;
            case UNAUTHORIZED:
                title = context.getString(StringResources.auth_error_message_error_occurred);
                message = context.getString(StringResources.auth_error_message_check_password);
                break;
            case CONFLICT:
                title = context.getString(StringResources.auth_error_message_email_already_used);
                message = context.getString(StringResources.auth_error_message_sign_in_link_below);
                break;
            case SUCCEED:
                title = context.getString(StringResources.auth_error_message_success);
                message = context.getString(StringResources.auth_error_message_start_watching);
                break;
            case EMAIL_TOKEN:
                title = context.getString(StringResources.auth_error_message_email_already_used);
                message = context.getString(StringResources.auth_error_message_use_with_profile);
                buttonMessage = context.getString(StringResources.auth_error_message_continue);
                break;
            case USER_PROFILE_NOT_FOUND:
                title = context.getString(StringResources.auth_error_message_error_occurred);
                message = context.getString(StringResources.auth_error_message_please_register);
                buttonMessage = context.getString(StringResources.auth_error_message_continue);
                break;
            case FB_PHONE_NUMBER_ASSOCIATED:
                title = context.getString(StringResources.auth_error_message_error_occurred);
                message = context.getString(StringResources.auth_error_message_associated_email);
                break;
            case FB_AUTH_CANCEL:
                title = context.getString(StringResources.auth_error_message_error_occurred);
                message = context.getString(StringResources.auth_error_message_encountered_issue);
                break;
            case APPLE_ID_ALREADY_USED:
                title = context.getString(StringResources.auth_error_message_error_occurred);
                message = context.getString(StringResources.auth_error_message_apple_id_used);
                break;
            // GENERAL_ERROR, CONNECTION_FAILED and any type without its own case share the general
            // error text.
            case GENERAL_ERROR:
            case CONNECTION_FAILED:
            default:
                title = context.getString(StringResources.auth_error_message_error_occurred);
                message = context.getString(StringResources.auth_error_message_general_error);
                break;
        }
        // Setters rather than field writes, so each bindable property notifies its listeners.
        authMessage.setTitle(title);
        authMessage.setMessage(message);
        authMessage.setAuthType(authType);
        authMessage.setButtonMessage(buttonMessage);

        return authMessage;
    }

    public static AuthMessage createFromFacebookError(Context context, @NonNull AuthError authError) {
        // 403 maps to EMAIL_TOKEN; 400 and 406 fall out of the switch and, like any other code,
        // give GENERAL_ERROR.
        switch (authError.getCode()){
            case ERROR_ALREADY_REGISTER:
                // The application context is passed, so the built message holds no reference to
                // the caller's context.
                return AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthType.EMAIL_TOKEN);
            case INVALID_FACEBOOK_TOKEN:
            case EMAIL_NOT_ASSOCIATED_FACEBOOK:
        }
        return AuthMessage.buildAuthMessage(context.getApplicationContext(), AuthType.GENERAL_ERROR);
    }

    @Bindable
    public AuthType getAuthType() {
        return authType;
    }

    public String getButtonMessage() {
        return buttonMessage;
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public boolean isTryAgainAvailable()
    {
        // True only for the two types whose text is the general error; for example, UNAUTHORIZED
        // gives false.
        return authType == AuthType.GENERAL_ERROR || authType == AuthType.CONNECTION_FAILED;
    }
    public void setAuthType(AuthType authType) {
        this.authType = authType;
        // Lets bound views refresh state that depends on the type.
        notifyPropertyChanged(PropertyIds.authType);
    }

    public void setButtonMessage(String buttonMessage) {
        // No notifyPropertyChanged here, so bound views are not told when only the button text
        // changes.
        this.buttonMessage = buttonMessage;
    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(PropertyIds.message);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(PropertyIds.title);
    }

}
