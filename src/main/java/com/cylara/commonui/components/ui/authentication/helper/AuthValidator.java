/*
 * Backs the sign-in, sign-up and social email-confirmation forms by holding each input, error text
 * and button state as LiveData or ObservableBoolean for data binding, and decides from the current
 * AuthScene and SignUpType which checks apply. setSignUpType and the one-pd settings feed
 * setupInputFields, which builds the five profile InputFieldConfig slots and their listeners; each
 * committed value then calls checkIfActionAllowed to recompute actionEnabled. Submission runs
 * through validateForm or clearAndValidate and checkStrongFormErrors, which count failures, fill
 * errorList and errorCount and gate submitEnabled through setSubmitEnabled. setCurrentAuthScene
 * resets data on scene changes, and subscribeToEvents attaches observers forever, so it must be
 * paired with clearSubscriptions.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.Observer;

import app.resources3.R;

import com.cylara.commonui.components.ui.authentication.analytics.AuthAnalytics;
import com.cylara.commonui.components.ui.authentication.announcer.PasswordAnnouncerStatus;
import com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig;
import com.cylara.logic.model.EmailVerificationErrorState;
import com.cylara.logic.model.FieldConfiguration;
import com.cylara.logic.model.IdentityOnePDEmailRegistrationFields;
import com.cylara.logic.model.IdentityOnePDEmailRegistrationPageType;
import com.cylara.logic.model.OnePDDataCollection;

import app.analytics.AnalyticsTracker;

import logging.ErrorLogger;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import app.logging.Log2;

import app.core.manager.LaunchDarklyManager2;

import state.AuthState;

import io.reactivex.disposables.Disposable;

import app.config5.ResourceProvider;
import app.config5.StringUtils;

/**
 * Extends BaseObservable so layouts can bind to it; the shown code raises no property
 * notifications itself and updates the UI through its LiveData and ObservableBoolean fields.
 */
public class AuthValidator extends BaseObservable {

    private static final String TAG = "Auth-Validator";

    /**
     * Chooses the source setupInputFields builds the five profile configs from: SIGN_UP_WITH_EMAIL
     * uses the registration fields and page type, SOCIAL_SIGN_UP uses onePdDataCollection, and the
     * other values put the shared default config in every slot.
     */
    public enum SignUpType {
        SIGN_UP_WITH_EMAIL,
        SOCIAL_SIGN_UP,
        UNKNOWN,
        SIGN_IN_WITH_EMAIL
    }

    /**
     * Enables the main action button; it is written only by the update*State methods that
     * checkIfActionAllowed picks by scene.
     */
    public ObservableBoolean actionEnabled;

    /**
     * Its errors are dropped by clearEmailData together with the email text.
     */
    private EmailVerificationErrorState errorTracker;

    /**
     * One callback instance is registered on both termsAccepted and onePdEnabled by
     * subscribeToEvents and removed from both by clearSubscriptions, so the same reference must be
     * kept between the two calls.
     */
    Observable.OnPropertyChangedCallback propertyChangedCallback;

    private AuthAnalytics analytics;

    /**
     * Exposed through getFormFocus; nothing else in this class reads or writes it.
     */
    private AuthState<FormFocusState> formFocusState = new AuthState<>();

    /**
     * email and password are the sign-up inputs and signInPassword the sign-in one; getActiveInput
     * picks between the two passwords by scene, and syncPasswordFromSignIn copies the sign-in
     * value across.
     */
    private MutableLiveData<String> email;
    private MutableLiveData<String> signInPassword;
    private MutableLiveData<String> password;

    private MutableLiveData<String> emailErrorText;

    /**
     * Inline password message, where an empty string means no error is shown; written by
     * setPasswordError and reset by clearErrors.
     */
    private MutableLiveData<String> passwordError;

    private MutableLiveData<String> hintText;

    /**
     * Holds the last message passed to showToast, set on the main thread or posted from others;
     * clearErrors and clearEmailData set it to an empty string.
     */
    private MutableLiveData<String> toastMessage;

    /**
     * Set true whenever a missing email is reported; getEmailValid maps it to the inverse and
     * clearErrors resets it.
     */
    private MutableLiveData<Boolean> emailValidationError;
    /**
     * Set true by the form checks and by showAuthErrorScreen, and set false by clearErrors and
     * updateFormErrorVisibility.
     */
    private MutableLiveData<Boolean> formErrorVisible;

    /**
     * Published error messages and their count. checkStrongFormErrors may publish the
     * errorMessages list itself, so this value and that field can be the same list instance.
     */
    private MutableLiveData<List<String>> errorList;
    private MutableLiveData<Integer> errorCount;

    /**
     * Submit button state; apart from direct writes in checkStrongFormErrors and
     * validateAllFields, every write goes through setSubmitEnabled.
     */
    private MutableLiveData<Boolean> submitEnabled;
    /**
     * Read by checkStrongFormErrors only when its fieldsValid flag is set, and unboxed there, so
     * each must hold a non-null value by then. The first-name, last-name and birth-date flags
     * count an error when false; gender, zip code and checkboxes count one when true.
     */
    private MutableLiveData<Boolean> firstNameValid;
    private MutableLiveData<Boolean> lastNameValid;
    private MutableLiveData<Boolean> birthDateValid;
    private MutableLiveData<Boolean> genderInvalid;
    private MutableLiveData<Boolean> zipCodeInvalid;
    private MutableLiveData<Boolean> passwordValid;
    private MutableLiveData<Boolean> checkboxesInvalid;
    /**
     * True while a submit is in flight; null counts as false in isFormSubmitted and
     * checkSubmitState.
     */
    private MutableLiveData<Boolean> isSubmitting;

    /**
     * Counted as one error by checkStrongFormErrors when its fieldsValid flag is set, so it must
     * be non-null there.
     */
    private MutableLiveData<Boolean> passwordSpaceInvalid;

    /**
     * Only exposed through getPasswordSpaceCheck; no logic here reads it.
     */
    private MutableLiveData<Boolean> passwordSpaceCheck;
    /**
     * isEmailEntered treats the email as missing while this is true; focusing the email field or
     * calling clearEmailData sets it false.
     */
    private ObservableBoolean emailUntouched;
    /**
     * Set when the password field gains focus and cleared by clearEmailData.
     */
    private ObservableBoolean passwordTouched;
    /**
     * Marks the password as failing; it selects which message validatePassword and
     * validateSignInPassword show, and both pass it straight to setSubmitEnabled.
     */
    private ObservableBoolean passwordInvalid;
    /**
     * Set true when the password check passes and its message is cleared; clearSignInData sets it
     * false again.
     */
    private ObservableBoolean passwordErrorShown;

    /**
     * The one-pd consent checkbox; isOnePdEnabled also counts consent as given whenever the remote
     * flag is on, and updateOnePdEnabled copies that flag into it.
     */
    private ObservableBoolean onePdEnabled;
    /**
     * Terms checkbox, required by the scenes isEmailConfirmationScene lists and, in
     * checkStrongFormErrors, by the PEACOCK_SIGN_UP scene.
     */
    private ObservableBoolean termsAccepted;
    /**
     * Whether the two-page sign-up is on its second page; setupInputFields unboxes it in the
     * TWO_PAGE case and updateSignUpState may unbox it, so it must hold a value before either
     * runs.
     */
    private MutableLiveData<Boolean> showSecondPage;

    private MutableLiveData<String> ctaText;
    /**
     * Five profile field slots, rebuilt by setupInputFields; slots not used on a page all point at
     * one shared default config, so a call made through one such slot acts on the others too.
     */
    private InputFieldConfig firstNameConfig;
    private InputFieldConfig lastNameConfig;
    private InputFieldConfig birthDateConfig;
    private InputFieldConfig genderConfig;
    private InputFieldConfig zipCodeConfig;

    /**
     * Social sign-up field settings, used only when signUpType is SOCIAL_SIGN_UP.
     */
    private OnePDDataCollection onePdDataCollection;

    private ResourceProvider resourceProvider;

    /**
     * Disposed in clearSubscriptions, so it must be non-null by then.
     */
    private Disposable subscriptions;
    /**
     * Disposed by proceedWithPeacock only on a social success scene with a non-empty email.
     */
    private Disposable peacockSubscription;

    private View.OnFocusChangeListener firstNameFocusListener;
    private View.OnFocusChangeListener lastNameFocusListener;
    private View.OnFocusChangeListener genderFocusListener;

    private TextView.OnEditorActionListener editorActionListener;

    /**
     * Drives nearly every check; set by setCurrentAuthScene, whose log call reads name() from the
     * scene and so needs it non-null.
     */
    private AuthScene currentScene;

    private SignUpType signUpType;

    private boolean dataReset;
    private boolean fieldsDisabled;
    /**
     * Result of the last updatePasswordRulesFailed call; checkStrongFormErrors reads it for the
     * PEACOCK_SIGN_UP scene, so that method must run first for the flag to reflect the current
     * input.
     */
    private boolean passwordRulesFailed;
    /**
     * Once true, setSubmitEnabled forces submit off unless a submit is in flight.
     */
    private boolean submitAttempted;
    /**
     * True unless the page type flag is DISABLED; recomputed on each setupInputFields call.
     */
    private boolean variation;

    /**
     * Passed unchanged to every InputFieldConfig built in setupInputFields.
     */
    private int inputType;

    /**
     * Extra messages that are added both to the error count and to the published list; clearErrors
     * empties it.
     */
    private List<String> errorMessages;
    /**
     * Attached with observeForever in subscribeToEvents and removed in clearSubscriptions; the
     * password one is also detached and reattached around syncPasswordFromSignIn.
     */
    private Observer<String> passwordObserver;
    private Observer<String> signInPasswordObserver;
    private Observer<String> emailObserver;

    private boolean comingFromOnboarding;

    /**
     * Remembers whether subscribeToEvents is in effect, so setShowingSecondPage can move config
     * observation onto newly built configs.
     */
    private boolean configsObserving;

    /**
     * Email sign-up field settings and page type; setupInputFields dereferences onePdConfig on
     * every call, so it must be set before then.
     */
    private IdentityOnePDEmailRegistrationFields onePdRegistrationFields;
    private IdentityOnePDEmailRegistrationPageType onePdConfig;

    /**
     * Dispatches by scene in a fixed order to one rule that sets actionEnabled; a scene matching
     * none of the branches, such as a success scene, leaves actionEnabled as it was. The sign-up
     * and confirmation rules read the five configs, so setupInputFields must have built them
     * first.
     */
    private void checkIfActionAllowed() {
        if (isSigningUpWithEmail()) {
            updateSignUpState();
            Log2.debug(TAG, "[checkIfActionAllowed] #isSigningUpWithEmail; isActionEnabled: %s", actionEnabled.get());
        } else if (isSigningInWithEmail()) {
            updateSignInEmailState();
            Log2.debug(TAG, "[checkIfActionAllowed] #isSigningInWithEmail; isActionEnabled: %s", actionEnabled.get());
        } else if (isFacebookEmailConfirmation()) {
            updateFacebookConfirmState();
            Log2.debug(TAG, "[checkIfActionAllowed] #isConfirmingFacebookEmail; isActionEnabled: %s", actionEnabled.get());
        } else if (isGoogleEmailConfirmation()) {
            updateGoogleConfirmState();
            Log2.debug(TAG, "[checkIfActionAllowed] #isConfirmingGoogleEmail; isActionEnabled: %s", actionEnabled.get());
        } else if (isGoogleSignInConfirmation()) {
            updateGoogleSignInState();
            Log2.debug(TAG, "[checkIfActionAllowed] #isConfirmingSignInGoogleEmail; isActionEnabled: %s", actionEnabled.get());
        } else if (isFacebookSignInConfirmation()) {
            updateFacebookSignInState();
            Log2.debug(TAG, "[checkIfActionAllowed] #isConfirmingSignInFBEmail; isActionEnabled: %s", actionEnabled.get());
        } else if (isAppleEmailConfirmation()) {
            updateAppleConfirmState();
            Log2.debug(TAG, "[checkIfActionAllowed] #isConfirmingAppleEmail; isActionEnabled: %s", actionEnabled.get());
        }
    }

    private boolean isAppleEmailConfirmation() {
        return currentScene == AuthScene.AUTH_WITH_APPLE_EMAIL_CONFIRMATION;
    }

    private boolean isAppleSignInConfirmation() {
        return currentScene == AuthScene.AUTH_WITH_APPLE_EMAIL_SIGN_IN_CONFIRMATION;
    }

    /**
     * Same rule as the other social confirmation scenes: all five configs valid, terms accepted
     * and one-pd consent given. It reads isValid directly, without the shown and required
     * exemptions that isFieldValid applies.
     */
    private void updateAppleConfirmState() {
        actionEnabled.set(
                firstNameConfig.isValid() &&
                        lastNameConfig.isValid() &&
                        birthDateConfig.isValid() &&
                        genderConfig.isValid() &&
                        zipCodeConfig.isValid() &&
                        termsAccepted.get() &&
                        isOnePdEnabled());
    }

    private boolean isFacebookEmailConfirmation() {
        return currentScene == AuthScene.AUTH_WITH_FACEBOOK_EMAIL_CONFIRMATION;
    }

    private void updateFacebookConfirmState() {
        actionEnabled.set(
                firstNameConfig.isValid() &&
                        lastNameConfig.isValid() &&
                        birthDateConfig.isValid() &&
                        genderConfig.isValid() &&
                        zipCodeConfig.isValid() &&
                        termsAccepted.get() &&
                        isOnePdEnabled());

    }

    private boolean isGoogleEmailConfirmation() {
        return currentScene == AuthScene.AUTH_WITH_GOOGLE_EMAIL_CONFIRMATION;
    }

    private void updateGoogleConfirmState() {
        actionEnabled.set(
                firstNameConfig.isValid() &&
                        lastNameConfig.isValid() &&
                        birthDateConfig.isValid() &&
                        genderConfig.isValid() &&
                        zipCodeConfig.isValid() &&
                        termsAccepted.get() &&
                        isOnePdEnabled());
    }

    private boolean isGoogleSignInConfirmation() {
        return currentScene == AuthScene.AUTH_WITH_GOOGLE_EMAIL_SIGN_IN_CONFIRMATION;
    }

    /**
     * Sign-in confirmation needs only one-pd consent; no profile field is checked.
     */
    private void updateGoogleSignInState() {
        actionEnabled.set(isOnePdEnabled());
    }

    private boolean isFacebookSignInConfirmation() {
        return currentScene == AuthScene.AUTH_WITH_FACEBOOK_EMAIL_SIGN_IN_CONFIRMATION;
    }

    private void updateFacebookSignInState() {
        actionEnabled.set(isOnePdEnabled());
    }

    /**
     * Email sign-in needs a touched, non-empty email, a non-empty sign-in password and one-pd
     * consent; the password rules are not applied here.
     */
    private void updateSignInEmailState() {
        actionEnabled.set(isEmailEntered() && isPasswordEntered() && isOnePdEnabled());
    }

    /**
     * Checks signInPassword, not the sign-up password; null and empty both count as missing.
     */
    private boolean isPasswordEntered() {
        return !TextUtils.isEmpty(signInPassword.getValue());
    }

    /**
     * On the second page the email, password, terms and one-pd checks are waived, while the five
     * configs must still be valid. Example: second page, empty email, all configs valid gives
     * (false || true) for each waived term, so actionEnabled becomes true. Whenever a waived check
     * fails, showSecondPage is unboxed, so it must hold a value.
     */
    private void updateSignUpState() {
        actionEnabled.set(
                firstNameConfig.isValid() &&
                        lastNameConfig.isValid() &&
                        birthDateConfig.isValid() &&
                        genderConfig.isValid() &&
                        zipCodeConfig.isValid() &&
                        ((isEmailEntered() || showSecondPage.getValue()) &&
                                ((isPasswordValid() || showSecondPage.getValue()) &&
                                        (termsAccepted.get() || showSecondPage.getValue()) &&
                                        (isOnePdEnabled() || showSecondPage.getValue())))
        );
    }

    /**
     * Runs the full check as at submit time rather than in typing mode.
     */
    private boolean checkStrongFormErrorsDefault() {
        return checkStrongFormErrors(false);
    }

    /**
     * Counts blocking errors for the scene, updates errorCount, and on errors either disables
     * submit (submit in flight) or enables it and republishes errorList; returns true only for a
     * zero count. Example: a non-PEACOCK_SIGN_UP scene with the requirements flag off, empty
     * email, no one-pd consent, terms accepted, a valid password, passing configs and no stored
     * messages gives 2 errors, so it returns false.
     */
    private boolean checkStrongFormErrors(Boolean isDuringPasswordInput) {
        Log2.debug(TAG, "[checkStrongFormErrors] isDuringPasswordInput: %s", isDuringPasswordInput);

        boolean fieldsValid = false;
        int errors = 0;

        if (currentScene != AuthScene.PEACOCK_SIGN_UP) {
            Log2.debug(TAG, "[checkStrongFormErrors] #check non-peacock errors");
            //invoke error checks
            fieldsValid = LaunchDarklyManager2.isPasswordRequirementsEnabled();

            if (!isEmailEntered() && !isConfirmingSocialEmail()) {
                showEmailValidationError();
                emailValidationError.setValue(true);
                errors++;
            }
            // A bad password adds nothing to the error count; it only changes the submit state
            // and, with the flag on, the inline message.
            if (!isPasswordValid() && !isConfirmingSocialEmail()) {
                setSubmitEnabled(!isDuringPasswordInput);
                if (LaunchDarklyManager2.isPasswordRequirementsEnabled()) {
                    setPasswordError(isDuringPasswordInput, getPasswordErrorMessage(password.getValue()));
                }
            }

            if (!isFieldValid(firstNameConfig)) {
                errors++;
            }

            if (!isFieldValid(lastNameConfig)) {
                errors++;
            }

            if (!isFieldValid(birthDateConfig)) {
                errors++;
            }

            if (!isFieldValid(genderConfig)) {
                errors++;
            }

            if (!isFieldValid(zipCodeConfig)) {
                errors++;
            }

            if (!isOnePdEnabled()) {
                //show checkbox error
                formErrorVisible.setValue(true);
                errors++;
            }

            // Terms block only in the scenes isEmailConfirmationScene lists; a scene there lacking
            // both one-pd consent and terms adds two errors.
            if (!termsAccepted.get() && isEmailConfirmationScene()) {
                //show checkbox error
                formErrorVisible.setValue(true);
                errors++;
            }
        } else {
            // For PEACOCK_SIGN_UP the password is checked only when the last
            // updatePasswordRulesFailed call found a failure, and even then it adds no error; only
            // the terms checkbox counts.
            Log2.debug(TAG, "[checkStrongFormErrors] #check peacock errors");
            if (passwordRulesFailed) {
                if (!isPasswordValid() && !isConfirmingSocialEmail()) {
                    passwordInvalid.set(true);
                    setSubmitEnabled(!isDuringPasswordInput);
                    analytics.trackBack();
                    if (LaunchDarklyManager2.isPasswordRequirementsEnabled()) {
                        setPasswordError(isDuringPasswordInput, getPasswordErrorMessage(password.getValue()));
                    }
                }
            }

            // Here the extra flags are counted only when the password rules failed and the
            // requirements flag is on.
            fieldsValid = passwordRulesFailed && LaunchDarklyManager2.isPasswordRequirementsEnabled();

            if (!termsAccepted.get()) {
                formErrorVisible.setValue(true);
                errors++;
            }
        }


        // Each Boolean below is unboxed, so a null value here throws.
        if (fieldsValid) {
            if (!firstNameValid.getValue()) {
                errors++;
            }
            if (!lastNameValid.getValue()) {
                errors++;
            }
            if (!birthDateValid.getValue()) {
                errors++;
            }
            if (genderInvalid.getValue()) {
                errors++;
            }
            if (zipCodeInvalid.getValue()) {
                errors++;
            }
            if (checkboxesInvalid.getValue()) {
                errors++;
            }
            if (passwordSpaceInvalid.getValue()) {
                errors++;
            }
        }

        // Stored messages always count, even when every field passes.
        errors += errorMessages.size();

        // setValue is allowed only on the main thread, so other threads post the count and
        // observers see it later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            errorCount.setValue(errors);
        } else {
            errorCount.postValue(errors);
        }

        // With no errors the submit state is left as the earlier steps set it.
        if (errors > 0) {
            // isSubmitting is read null-safely here. clearAndValidate sets it to false before
            // calling this.
            if (isFormSubmitted()) {
                submitEnabled.setValue(false);
            } else {
                submitEnabled.setValue(true);
                // Setting null first means observers receive two updates, the second carrying the
                // current errorMessages list.
                errorList.setValue(null);
                errorList.setValue(errorMessages);
            }
        }

        // Runs on every outcome, so a checkbox error shown earlier disappears once the needed
        // boxes are ticked.
        updateFormErrorVisibility();
        Log2.debug(TAG, "[checkStrongFormErrors] #total errors: %s", errors);
        return errors == 0;

    }

    /**
     * Only hides the form error, never shows it. PEACOCK_SIGN_UP needs terms; email sign-up and
     * confirmation scenes need both one-pd consent and terms; any other scene needs one-pd consent
     * only.
     */
    private void updateFormErrorVisibility() {
        if (isPeacockSignUp()) {
            if (termsAccepted.get()) {
                formErrorVisible.setValue(false);
            }
        } else if (isEmailConfirmationScene() || isSigningUpWithEmail()) {
            // Hide the checkbox error once one pd and the terms are both accepted
            if (isOnePdEnabled() && termsAccepted.get()) {
                formErrorVisible.setValue(false);
            }
        } else if (isOnePdEnabled()) {
            formErrorVisible.setValue(false);
        }
    }

    /**
     * Returns the message of the first matching check in this priority order, or an empty string
     * when none match. Example: a password that has an unsafe character and is also out of range
     * returns only the character message.
     */
    private String getPasswordErrorMessage(@NonNull String password) {

        if (StringUtils.containsPassword(password)) {
            return resourceProvider.getStringById(R.string.password_custom_inline_password);
        } else if (StringUtils.containsUnsafeChar(password)) {
            return resourceProvider.getStringById(R.string.password_custom_inline_character);
        } else if (StringUtils.emailLocalPartMatches(email.getValue(), password)) {
            return resourceProvider.getStringById(R.string.password_custom_inline_email);
        } else if (StringUtils.isLengthOutOfRange(password)) {
            return resourceProvider.getStringById(R.string.identity_peacock_password_range_number);
        }
        return "";
    }

    /**
     * Collects one message per failing field, labelled with the field's hint, plus the stored
     * errorMessages, and sets the matching error visuals; the local list shadows the field of the
     * same name. If errorList already holds messages, it shows the form error, replaces the list
     * only when there are new messages and returns false even when nothing failed; otherwise
     * submitEnabled mirrors the result.
     */
    private boolean validateAllFields() {
        List<String> errorMessages = new ArrayList<>();

        if (!isFieldValid(firstNameConfig)) {
            errorMessages.add(resourceProvider.getStringById(R.string.identity_hint_first_name));
        }

        if (!isFieldValid(lastNameConfig)) {
            errorMessages.add(resourceProvider.getStringById(R.string.identity_hint_last_name));
        }

        if (!isFieldValid(birthDateConfig)) {
            errorMessages.add(resourceProvider.getStringById(R.string.identity_hint_date_of_birth));
        }

        if (!isFieldValid(genderConfig)) {
            errorMessages.add(resourceProvider.getStringById(R.string.identity_hint_gender));
        }

        if (!isFieldValid(zipCodeConfig)) {
            errorMessages.add(resourceProvider.getStringById(R.string.identity_hint_zip_code));
        }

        if (!isEmailEntered() && !isConfirmingSocialEmail()) {
            errorMessages.add(resourceProvider.getStringById(R.string.identity_email));
            showEmailValidationError();
            emailValidationError.setValue(true);
        }

        // Uses the sign-in password here, then runs validateSignInPassword, which may set the
        // submit state again before the explicit true below.
        if (!isPasswordEntered() && !isConfirmingSocialEmail()) {
            errorMessages.add(resourceProvider.getStringById(R.string.identity_password));
            passwordInvalid.set(true);
            validateSignInPassword();
            setSubmitEnabled(true);
        }

        // One message covers both checkboxes: missing one-pd consent in any scene, or missing
        // terms in a scene isEmailConfirmationScene lists.
        if (!isOnePdEnabled() || (!termsAccepted.get() && isEmailConfirmationScene())) {
            formErrorVisible.setValue(true);
            errorMessages.add(resourceProvider.getStringById(R.string.identity_checkboxes));
        }

        // Stored messages go after the field messages, so the list keeps field order first.
        errorMessages.addAll(this.errorMessages);

        boolean noErrors = errorMessages.isEmpty();

        if (errorList.getValue() != null && !errorList.getValue().isEmpty()) {
            formErrorVisible.setValue(true);
            if (!errorMessages.isEmpty()) {
                errorList.setValue(errorMessages);
            }
            return false;
        } else {
            submitEnabled.setValue(noErrors);
        }

        return noErrors;
    }

    /**
     * Scenes where the terms checkbox is required: both email sign-up scenes named here and the
     * three social confirmation scenes, but not SIGN_UP_WITH_EMAIL_TWO_PAGE.
     */
    private boolean isEmailConfirmationScene() {
        return currentScene == AuthScene.SIGN_UP_WITH_EMAIL ||
                currentScene == AuthScene.SIGN_UP_WITH_EMAIL_FIRST_PAGE ||
                currentScene == AuthScene.AUTH_WITH_FACEBOOK_EMAIL_CONFIRMATION ||
                currentScene == AuthScene.AUTH_WITH_GOOGLE_EMAIL_CONFIRMATION ||
                currentScene == AuthScene.AUTH_WITH_APPLE_EMAIL_CONFIRMATION;
    }

    /**
     * Consent counts as given when the remote flag is on, whatever the checkbox says.
     */
    private boolean isOnePdEnabled() {
        return LaunchDarklyManager2.isOnePdEnabled() || onePdEnabled.get();
    }

    private boolean isSigningUpWithEmail() {
        return currentScene == AuthScene.SIGN_UP_WITH_EMAIL ||
                currentScene == AuthScene.SIGN_UP_WITH_EMAIL_FIRST_PAGE ||
                currentScene == AuthScene.SIGN_UP_WITH_EMAIL_TWO_PAGE;
    }

    private boolean isSigningInWithEmail() {
        return currentScene == AuthScene.SIGN_IN_WITH_EMAIL;
    }

    private void showEmailValidationError() {
        showToast(resourceProvider.getStringById(R.string.identity_sign_up_local_email_validation));
    }

    /**
     * Covers confirmation and sign-in confirmation for all three social scene families; in these
     * scenes the email and password checks are skipped.
     */
    private boolean isConfirmingSocialEmail() {
        return isAppleEmailConfirmation() ||
                isGoogleEmailConfirmation() ||
                isFacebookEmailConfirmation() ||
                isGoogleSignInConfirmation() ||
                isFacebookSignInConfirmation() ||
                isAppleSignInConfirmation();
    }

    /**
     * Once a submit has been attempted, submit stays off until a submit is in flight; before that,
     * or during a submit, canSubmit is applied. The two conditions are exact opposites, so one
     * branch always runs.
     */
    private void setSubmitEnabled(boolean canSubmit) {
        if (submitAttempted && !isFormSubmitted()) {
            submitEnabled.setValue(false);
        } else if (!submitAttempted || isFormSubmitted()) {
            submitEnabled.setValue(canSubmit);
        }
    }

    private boolean isFormSubmitted() {
        return isSubmitting.getValue() != null && isSubmitting.getValue();
    }

    /**
     * With the requirements flag off this checks the sign-up password text. With it on, the
     * message follows passwordInvalid; showPasswordError sets the submit state, and the last call
     * here overrides it with passwordInvalid.
     */
    private void validateSignInPassword() {
        if (!LaunchDarklyManager2.isPasswordRequirementsEnabled()) {
            validatePassword(password.getValue());

        } else {
            if (passwordInvalid.get()) {
                showPasswordError(resourceProvider.getStringById(R.string.identity_sign_in_password_error));
            } else {
                showPasswordError("");
                passwordErrorShown.set(true);
            }
            setSubmitEnabled(passwordInvalid.get());
        }
    }

    /**
     * text must be non-null when passwordInvalid is set, since its length is read. The range
     * message shows for fewer than 5 or more than 50 characters, and the edge-whitespace message
     * replaces it when both apply. Example: " abc" has 4 characters and a leading space, so the
     * space message is what remains. The final setSubmitEnabled overrides whatever
     * showPasswordError set.
     */
    private void validatePassword(String text) {
        if (passwordInvalid.get()) {
            if (text.length() < 5 || text.length() > 50) {
                showPasswordError(resourceProvider.getStringById(R.string.identity_sign_in_password_range_number));
            }
            if (StringUtils.startsWithWhitespace(text) || StringUtils.endsWithWhitespace(text)) {
                showPasswordError(resourceProvider.getStringById(R.string.identity_sign_in_password_space));
            }
        } else {
            // The message is cleared only for a length in the soft range; otherwise the previous
            // message stays.
            if (!passwordInvalid.get() && StringUtils.isLengthInSoftRange(text)) {
                showPasswordError("");
                passwordErrorShown.set(true);
            }
        }

        setSubmitEnabled(passwordInvalid.get());
    }

    /**
     * Scenes that read the sign-up password instead of the sign-in one.
     */
    private boolean isSignUpScene() {
        return currentScene == AuthScene.SIGN_UP_WITH_EMAIL ||
                currentScene == AuthScene.SIGN_UP_WITH_EMAIL_FIRST_PAGE ||
                currentScene == AuthScene.PEACOCK_SIGN_UP ||
                currentScene == AuthScene.SIGN_UP_SUCCESS;
    }

    /**
     * True when any of the five configs fails validation. It only reads the configs, so the
     * sign-up binding can call it. checkSubmitState uses this to skip validation.
     */
    public boolean hasInputErrors() {
        return hasFieldError(firstNameConfig) ||
                hasFieldError(lastNameConfig) ||
                hasFieldError(birthDateConfig) ||
                hasFieldError(genderConfig) ||
                hasFieldError(zipCodeConfig);
    }

    /**
     * Only a shown, required, invalid field counts; unlike isFieldValid this does not call
     * validateRequired, so it changes no error text.
     */
    private boolean hasFieldError(InputFieldConfig config) {
        return config.getShown() && config.getRequired() && !config.isValid();
    }

    /**
     * Returns the sign-up password in isSignUpScene scenes and the sign-in password elsewhere;
     * either may be null.
     */
    private String getActiveInput() {
        return isSignUpScene() ? password.getValue() : signInPassword.getValue();
    }

    /**
     * validateRequired() is called for its side effect before the state is read, so the visible error text
     * is refreshed on every check. Hidden and optional fields always pass.
     */
    private boolean isFieldValid(InputFieldConfig config) {
        config.validateRequired();
        return !config.getShown() || config.isValid() || !config.getRequired();
    }

    /**
     * The untouched flag must be false and the text non-null and non-empty.
     */
    private boolean isEmailEntered() {
        return !emailUntouched.get() && email.getValue() != null && !email.getValue().isEmpty();
    }

    /**
     * Scenes in which setCurrentAuthScene and proceedWithPeacock take their success paths;
     * PEACOCK_SIGN_UP is included.
     */
    private boolean isSuccessScene() {
        return currentScene == AuthScene.SIGN_IN_SUCCESS ||
                currentScene == AuthScene.SIGN_UP_SUCCESS ||
                currentScene == AuthScene.PEACOCK_SIGN_UP ||
                isSocialSuccessScene();
    }

    private void resetTermsAccepted() {
        termsAccepted.set(false);
    }

    /**
     * Fields are enabled while they are cleared and disabled again at the end; the email, both
     * passwords, their errors and the terms checkbox are all reset.
     */
    private void resetAllData() {
        Log2.debug(TAG, "[resetAllData] #no args");
        clearErrors();
        enableFields();
        clearEmailData();
        clearSignInData();
        resetTermsAccepted();
        disableFields();
    }

    /**
     * Like resetAllData but keeps the email and passwords, and resyncs the one-pd checkbox with
     * the remote flag.
     */
    private void resetForPeacock() {
        Log2.debug(TAG, "[resetDataForPeacock] ##no args");
        clearErrors();
        enableFields();
        resetTermsAccepted();
        updateOnePdEnabled();
        disableFields();
    }

    private void updateOnePdEnabled() {
        if (LaunchDarklyManager2.isOnePdEnabled()) {
            onePdEnabled.set(true);
        } else {
            onePdEnabled.set(false);
        }
    }


    /**
     * Acts on whatever configs the five slots hold; a shared default config receives the same call
     * several times.
     */
    private void disableFields() {
        fieldsDisabled = false;
        firstNameConfig.setEnabled(false);
        lastNameConfig.setEnabled(false);
        birthDateConfig.setEnabled(false);
        genderConfig.setEnabled(false);
        zipCodeConfig.setEnabled(false);
    }

    private void enableFields() {
        fieldsDisabled = true;
        firstNameConfig.setEnabled(true);
        lastNameConfig.setEnabled(true);
        birthDateConfig.setEnabled(true);
        genderConfig.setEnabled(true);
        zipCodeConfig.setEnabled(true);
    }

    private boolean isPeacockSignUp() {
        return currentScene == AuthScene.PEACOCK_SIGN_UP;
    }


    /**
     * Rule used when the requirements flag is off: length in the soft range and no whitespace at
     * either end.
     */
    private boolean isValidPassword(String value) {
        return StringUtils.isLengthInSoftRange(value) && !StringUtils.startsWithWhitespace(value) && !StringUtils.endsWithWhitespace(value);
    }

    /**
     * With the flag on, the result comes from passwordValid, which must be true, plus a non-empty
     * password; the rules themselves are not rerun here.
     */
    private boolean isPasswordValid() {
        if (LaunchDarklyManager2.isPasswordRequirementsEnabled()) {
            return passwordValid.getValue() != null && passwordValid.getValue() && !TextUtils.isEmpty(password.getValue());
        } else {
            return isValidPassword(password.getValue());
        }
    }

    private boolean isSocialSuccessScene() {
        return currentScene == AuthScene.AUTH_WITH_GOOGLE_SUCCESS ||
                currentScene == AuthScene.AUTH_WITH_APPLE_SUCCESS ||
                currentScene == AuthScene.AUTH_WITH_FACEBOOK_SUCCESS;
    }

    /**
     * Nulling errorList first makes validateAllFields take its branch that sets submitEnabled
     * instead of the early false return.
     */
    public boolean validateForm() {
        Log2.debug(TAG, "[checkFormErrors] #no args ");
        errorList.setValue(null);
        return validateAllFields();
    }

    public boolean isComingFromOnboarding() {
        return comingFromOnboarding;
    }

    public AuthAnalytics getAnalytics() {
        return analytics;
    }

    public View.OnFocusChangeListener getFirstNameFocusListener() {
        return firstNameFocusListener;
    }

    public View.OnFocusChangeListener getLastNameFocusListener() {
        return lastNameFocusListener;
    }

    public View.OnFocusChangeListener getGenderFocusListener() {
        return genderFocusListener;
    }

    public TextView.OnEditorActionListener getEditorActionListener() {
        return editorActionListener;
    }

    /**
     * The password field counts as touched once it takes focus.
     */
    public View.OnFocusChangeListener getFocusChangeListener() {
        return (view, hasFocus) -> {
            if (hasFocus) {
                passwordTouched.set(true);
            }
        };
    }

    /**
     * The email field stops counting as untouched once it takes focus.
     */
    public View.OnFocusChangeListener getEmailFocusChangeListener() {
        return (view, hasFocus) -> {
            if (hasFocus) {
                emailUntouched.set(false);
            }
        };
    }

    /**
     * The password field's end icon clears what was typed.
     */
    public void onEndIconClick() {
        password.setValue("");
    }

    /**
     * Clears both passwords and the password error; setting the password LiveData notifies any
     * attached observer, and the fields end disabled.
     */
    public void clearSignInData() {
        enableFields();
        signInPassword.setValue("");
        password.setValue("");
        passwordInvalid.set(false);
        showPasswordError("");
        passwordErrorShown.set(false);
        dataReset = true;
        disableFields();
    }

    /**
     * Marks the email as touched; with the text emptied, isEmailEntered still reports false.
     */
    public void clearEmailData() {
        email.setValue("");
        errorTracker.clearErrors();
        showToast("");
        passwordTouched.set(false);
        emailUntouched.set(false);
    }

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getSignInPassword() {
        return signInPassword;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<String> getEmailErrorText() {
        return emailErrorText;
    }

    public MutableLiveData<String> getPasswordError() {
        return passwordError;
    }

    public MutableLiveData<String> getToastMessage() {
        return toastMessage;
    }

    /**
     * Shows the errors collected so far on the form; with none collected the error view is hidden.
     */
    public void showAuthErrorScreen() {
        formErrorVisible.setValue(!errorMessages.isEmpty());
    }

    public MutableLiveData<Boolean> getFormErrorVisible() {
        return formErrorVisible;
    }

    public LiveData<Boolean> getPasswordValid() {
        return passwordValid;
    }

    public LiveData<Boolean> getPasswordSpaceCheck() {
        return passwordSpaceCheck;
    }

    public LiveData<Boolean> getPasswordSpaceInvalid() {
        return passwordSpaceInvalid;
    }

    public LiveData<Boolean> getFormSubmitting() {
        return isSubmitting;
    }

    public LiveData<Boolean> getFirstNameValid() {
        return firstNameValid;
    }

    public LiveData<Boolean> getLastNameValid() {
        return lastNameValid;
    }

    public LiveData<Boolean> getBirthDateValid() {
        return birthDateValid;
    }

    public LiveData<Boolean> getGenderInvalid() {
        return genderInvalid;
    }

    public LiveData<Boolean> getZipCodeInvalid() {
        return zipCodeInvalid;
    }

    public LiveData<Boolean> getCheckboxesInvalid() {
        return checkboxesInvalid;
    }

    public LiveData<Boolean> getAnnouncerEnabled() {
        return null;
    }

    /**
     * Reverses subscribeToEvents: config observation stops, the forever observers and the checkbox
     * callback are removed, and subscriptions is disposed.
     */
    public void clearSubscriptions() {
        Log2.debug(TAG, "[clearSubscriptions] #no args");
        setConfigsObserving(false);
        configsObserving = false;
        email.removeObserver(emailObserver);
        signInPassword.removeObserver(signInPasswordObserver);
        password.removeObserver(passwordObserver);

        termsAccepted.removeOnPropertyChangedCallback(propertyChangedCallback);
        onePdEnabled.removeOnPropertyChangedCallback(propertyChangedCallback);
        subscriptions.dispose();
    }

    /**
     * observeForever attaches without a lifecycle owner, so these observers stay until
     * clearSubscriptions removes them.
     */
    public void subscribeToEvents() {
        Log2.debug(TAG, "[subscribeToEvents] #no args");
        setConfigsObserving(true);
        configsObserving = true;
        email.observeForever(emailObserver);
        signInPassword.observeForever(signInPasswordObserver);
        password.observeForever(passwordObserver);
        termsAccepted.addOnPropertyChangedCallback(propertyChangedCallback);
        onePdEnabled.addOnPropertyChangedCallback(propertyChangedCallback);

    }

    /**
     * Detaches the password observer before copying so the copy does not trigger it; call
     * observePassword afterwards to reattach. signInPassword must be non-null, and an empty value
     * leaves the sign-up password as it was.
     */
    public void syncPasswordFromSignIn() {
        password.removeObserver(passwordObserver);
        String value = signInPassword.getValue();
        Objects.requireNonNull(value);
        if (!value.isEmpty()) {
            password.setValue(signInPassword.getValue());
        }
    }

    public void observePassword() {
        password.observeForever(passwordObserver);
    }

    /**
     * Forwards the profile values to AnalyticsTracker without validating them.
     */
    public void setAnalyticsFields(String firstName, String lastName, String region, String gender, String zipCode) {
        AnalyticsTracker.setFirstName(firstName);
        AnalyticsTracker.setLastName(lastName);
        AnalyticsTracker.setUserLocale(region);
        AnalyticsTracker.setGender(gender);
        AnalyticsTracker.setZipCode(zipCode);
    }

    /**
     * The text is posted, so it reaches the returned LiveData later on the main thread; reading
     * its value right after the call can still give the previous text. A null showSecondPage
     * counts as the first page.
     */
    public MutableLiveData<String> buildCtaText(boolean isRegistrationPageEmpty) {
        String text;
        if (isRegistrationPageEmpty) {
            text = resourceProvider.getStringById(R.string.identity_registration_empty_text);
        } else {
            if (showSecondPage.getValue() != null ? showSecondPage.getValue() : false) {
                text = resourceProvider.getStringById(R.string.identity_continue);
            } else {
                text = resourceProvider.getStringById(R.string.identity_sign_up_with_email_cta_button);
            }
        }
        ctaText.postValue(text);
        return ctaText;
    }

    public MutableLiveData<String> getAnnouncerStatusForHint() {
        return hintText;
    }

    /**
     * Each call logs the previous and the new message. Off the main thread postValue is used, and
     * if several posts happen before dispatch only the last is delivered.
     */
    public void showToast(String errorMessage) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ErrorLogger.log(("Main " + toastMessage.getValue() + " :: " + errorMessage));
            toastMessage.setValue(errorMessage);
        } else {
            ErrorLogger.log(("Not Main" + toastMessage.getValue() + " :: " + errorMessage));
            toastMessage.postValue(errorMessage);
        }
    }

    /**
     * Submit is enabled only for a non-empty error outside of typing, subject to the
     * setSubmitEnabled gate. Example: (false, "Too short") enables submit, while (true, "Too
     * short") or (false, "") disables it. isDuringPasswordInput is unboxed, so it must be
     * non-null.
     */
    public void setPasswordError(Boolean isDuringPasswordInput, String error) {
        setSubmitEnabled(!isDuringPasswordInput && !TextUtils.isEmpty(error));
        passwordError.setValue(error);
    }

    public void showPasswordError(String error) {
        setPasswordError(Boolean.FALSE, error);
    }

    /**
     * Clearing isSubmitting first makes any errors found take the branch that enables submit and
     * republishes the error list.
     */
    public boolean clearAndValidate() {
        Log2.debug(TAG, "[clearAndCheckStrongFormErrors] #no args ");
        isSubmitting.setValue(false);
        return checkStrongFormErrorsDefault();
    }

    /**
     * Does nothing while a submit is in flight. If any field config fails validation, the form is
     * marked as submitting and validation is skipped.
     */
    public void checkSubmitState() {
        Boolean submitting = isSubmitting.getValue();
        if (submitting == null || !submitting) {
            if (hasInputErrors()) {
                isSubmitting.setValue(true);
                return;
            }
            // Submit is turned on first, then the check runs in typing mode, where password
            // problems can turn it off again through setSubmitEnabled.
            setSubmitEnabled(true);
            checkStrongFormErrors(true);
        }
    }

    public MutableLiveData<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    public MutableLiveData<Boolean> getShowSecondPage() {
        return showSecondPage;
    }

    public ObservableBoolean getTermsAccepted() {
        return termsAccepted;
    }

    public ObservableBoolean getOnePdEnabled() {
        return onePdEnabled;
    }

    /**
     * The onboarding flag only picks the branch and is not stored. Outside onboarding, success
     * scenes reset as listed below; otherwise every scene except the two-page sign-up scenes
     * clears all data. Example: switching to SIGN_IN_WITH_EMAIL takes the else branch and resets
     * email, passwords and terms.
     */
    public void setCurrentAuthScene(AuthScene scene, boolean comingFromOnboarding) {
        this.currentScene = scene;
        Log2.debug(TAG, "[setCurrentAuthScene] currentAuthScene: %s, isComingFromOnboarding: %s", currentScene.name(), comingFromOnboarding);

        // isSuccessScene is true for the sign-in, sign-up, peacock and social success scenes.
        if (isSuccessScene() && !comingFromOnboarding) {
            switch (scene) {
                // Sign-in success toggles the fields and then runs the lighter reset that keeps
                // email and passwords.
                case SIGN_IN_SUCCESS:
                    enableFields();
                    disableFields();
                    resetForPeacock();
                    break;
                case SIGN_UP_WITH_EMAIL_FIRST_PAGE:
                case SIGN_UP_WITH_EMAIL_TWO_PAGE:
                    break;
                case SIGN_UP_SUCCESS:
                case AUTH_WITH_GOOGLE_SUCCESS:
                case AUTH_WITH_APPLE_SUCCESS:
                case AUTH_WITH_FACEBOOK_SUCCESS:
                case PEACOCK_SIGN_UP:
                    resetForPeacock();
                    break;
                default:
                    resetAllData();
            }
        } else {
            switch (scene) {
                case SIGN_UP_WITH_EMAIL_FIRST_PAGE:
                case SIGN_UP_WITH_EMAIL_TWO_PAGE:
                    break;
                default:
                    resetAllData();
            }
        }
    }

    /**
     * Clearing errorList's list in place does not notify its observers; only the setValue calls
     * here do. That list may be the errorMessages instance, which the first step has already
     * emptied.
     */
    public void clearErrors() {
        Log2.debug(TAG, "[clearErrors] #no args");
        errorMessages.clear();
        formErrorVisible.setValue(false);
        emailValidationError.setValue(false);
        setSubmitEnabled(false);
        passwordError.setValue("");
        toastMessage.setValue("");
        firstNameConfig.clearError();
        lastNameConfig.clearError();
        birthDateConfig.clearError();
        genderConfig.clearError();
        zipCodeConfig.clearError();
        if (errorList.getValue() != null) {
            errorList.getValue().clear();
        }
    }

    /**
     * Outside onboarding on a success scene, a social success scene or social sign-up calls
     * displaySuccess and any other success scene calls displayPeacock; every other case calls
     * displaySuccess. Example: SIGN_UP_SUCCESS, not onboarding, not social gives displayPeacock.
     * peacockSubscription is disposed only on a social success scene with a non-empty email.
     */
    public void proceedWithPeacock(@Nullable String email, boolean isComingFromOnboarding, boolean isSocialSignUp, @NonNull PeacockHandler peacockHandler) {
        if (isSuccessScene() && !isComingFromOnboarding) {
            if (isSocialSuccessScene() || isSocialSignUp) {
                if (isSocialSuccessScene() && !TextUtils.isEmpty(email)) {
                    peacockSubscription.dispose();
                }
                peacockHandler.displaySuccess(false);
            } else {
                peacockHandler.displayPeacock();
            }
        } else {
            peacockHandler.displaySuccess(false);
        }
    }

    public boolean isVariation() {
        return variation;
    }

    public LiveData<String> getHelperText() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForDefault() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForFocus() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForSpace() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForLength() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForError() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForRange() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForSpaceCheck() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForEmail() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForPassword() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForNumber() {
        return null;
    }

    public LiveData<PasswordAnnouncerStatus> getAnnouncerStatusForSpecialChar() {
        return null;
    }

    /**
     * The email counts as valid while no email validation error is shown.
     */
    public LiveData<Boolean> getEmailValid() {
        // Each call builds a new mapped LiveData; an unset flag counts as valid.
        return Transformations.map(emailValidationError, error -> !Boolean.TRUE.equals(error));
    }

    public LiveData<Boolean> getGenderValid() {
        // As with getEmailValid, an unset flag maps to valid and each call builds a new mapping.
        return Transformations.map(genderInvalid, invalid -> !Boolean.TRUE.equals(invalid));
    }

    public LiveData<Boolean> getZipCodeValid() {
        return Transformations.map(zipCodeInvalid, invalid -> !Boolean.TRUE.equals(invalid));
    }

    /**
     * Drops the shown errors so a screen starts its form without the previous screen's errors.
     */
    public void resetValidation() {
        clearErrors();
    }

    /**
     * True when the active password keeps every password rule.
     */
    public boolean updatePeacockPasswordValid() {
        return !updatePasswordRulesFailed();
    }

    /**
     * Runs the whole-form validation; true when every field passes.
     */
    public boolean isFormComplete() {
        return validateForm();
    }

    public LiveData<Integer> getErrorCount() {
        return errorCount;
    }

    public ObservableBoolean getActionEnabled() {
        return actionEnabled;
    }

    public void setComingFromOnboarding(boolean comingFromOnboarding) {
        this.comingFromOnboarding = comingFromOnboarding;
    }

    public AuthState<FormFocusState> getFormFocus() {
        return formFocusState;
    }

    /**
     * False when the fields are unset; true only when all five are marked required.
     */
    public boolean isSignUpEmailAllMandatory() {
        return onePdRegistrationFields != null
            && onePdRegistrationFields.getFirstName().isRequired()
            && onePdRegistrationFields.getLastName().isRequired()
            && onePdRegistrationFields.getBirthYear().isRequired()
            && onePdRegistrationFields.getGender().isRequired()
            && onePdRegistrationFields.getZipCode().isRequired();
    }

    public ObservableBoolean getPasswordTouched() {
        return passwordTouched;
    }

    public ObservableBoolean getPasswordErrorShown() {
        return passwordErrorShown;
    }

    /**
     * Rebuilds the configs from the current signUpType and page settings before recomputing the
     * action state, so earlier config instances are dropped.
     */
    public void refreshActionState() {
        setupInputFields();
        checkIfActionAllowed();
    }

    // True when the active password breaks any of the password rules (or is missing)
    public boolean updatePasswordRulesFailed() {
        // Example: "abc12345" passes if its length is in range and it has no unsafe character;
        // "abcdefgh" fails for lack of a digit, and "MyPassword1" fails because its lower-cased
        // form contains "password". The result is also stored in passwordRulesFailed.
        String text = getActiveInput();
        if (text != null) {
            passwordRulesFailed = !(!StringUtils.isLengthOutOfRange(text) &&
                    !StringUtils.containsUnsafeChar(text) &&
                    StringUtils.hasDigit(text) &&
                    StringUtils.hasLetter(text) &&
                    !text.toLowerCase().contains("password"));
        } else {
            passwordRulesFailed = true;
        }
        return passwordRulesFailed;
    }

    public void setSignUpType(SignUpType signUpType) {
        Log2.debug(TAG, "[setSignUpType] signUpType: %s", signUpType);
        this.signUpType = signUpType;
    }

    /**
     * Order matters: showSecondPage is set before setupInputFields reads it, old configs stop
     * observing before being replaced and new ones start after, then the action state is
     * recomputed for the new page.
     */
    public void setShowingSecondPage(boolean showingSecondPage) {
        Log2.debug(TAG, "[setShowingSecondPage] showingSecondPage: %s", showingSecondPage);
        showSecondPage.setValue(showingSecondPage);
        if (configsObserving) {
            setConfigsObserving(false);
        }
        setupInputFields();
        if (configsObserving) {
            setConfigsObserving(true);
        }
        checkIfActionAllowed();
    }

    /**
     * Covers the five slots as they are at call time, so it must run before and after a rebuild to
     * reach both the old and the new instances.
     */
    private void setConfigsObserving(boolean observe) {
        for (InputFieldConfig config : new InputFieldConfig[]{firstNameConfig, lastNameConfig, birthDateConfig, genderConfig, zipCodeConfig}) {
            if (observe) {
                config.startObserving();
            } else {
                config.stopObserving();
            }
        }
    }

    /**
     * Builds one listener per profile field and assigns the five slots from signUpType and the
     * page type; each committed-value listener sets or clears its field's error and then calls
     * checkIfActionAllowed. signUpType and onePdConfig must be set, since switching on a null enum
     * throws.
     */
    public void setupInputFields() {
        Log2.debug(TAG, "[setUpInputFieldsConfig] #no args");

        InputFieldConfig.Listener firstNameListener = new InputFieldConfig.Listener() {
            @Override
            public void onRequiredEmpty() {
                firstNameConfig.setError(resourceProvider.getStringById(R.string.error_mandatory_first_name), true);
            }

            @Override
            public void onValueCommitted(@Nullable String text) {
                // Allows ASCII letters, digits, hyphen, apostrophe and whitespace, up to 50
                // characters. Example: "Anne-Marie" clears the error, "José" fails on the accented
                // letter, and null gets the special-character message.
                if (text != null && text.matches("^[a-zA-Z0-9\\-\\'\\s]*$")) {
                    if (text.length() > 50) {
                        firstNameConfig.setError(resourceProvider.getStringById(R.string.error_characters_size_first_name), true);
                    } else {
                        firstNameConfig.setError("", false);
                    }
                } else {
                    firstNameConfig.setError(resourceProvider.getStringById(R.string.error_special_characters_first_name), true);
                }
                checkIfActionAllowed();
            }
        };
        InputFieldConfig.Listener lastNameListener = new InputFieldConfig.Listener() {
            @Override
            public void onRequiredEmpty() {
                lastNameConfig.setError(resourceProvider.getStringById(R.string.error_mandatory_last_name), true);
            }

            @Override
            public void onValueCommitted(@Nullable String text) {
                // Same rules as the first name, but text is read without a null check, so null
                // throws here.
                if (text.matches("^[a-zA-Z0-9\\-\\'\\s]*$")) {
                    if (text.length() > 50) {
                        lastNameConfig.setError(resourceProvider.getStringById(R.string.error_characters_size_first_name), true);
                    } else {
                        lastNameConfig.setError("", false);
                    }
                } else {
                    lastNameConfig.setError(resourceProvider.getStringById(R.string.error_special_characters_last_name), true);
                }
                checkIfActionAllowed();
            }
        };

        InputFieldConfig.Listener birthDateListener = new InputFieldConfig.Listener() {
            @Override
            public void onRequiredEmpty() {
                birthDateConfig.setError(resourceProvider.getStringById(R.string.error_mandatory_birth_date), true);
            }

            @Override
            public void onValueCommitted(@Nullable String text) {
                // Only a value longer than one character clears the error; a shorter one leaves
                // any existing error as it was.
                if (text != null && text.length() > 1) {
                    birthDateConfig.setError("", false);
                }
                checkIfActionAllowed();
            }
        };
        InputFieldConfig.Listener genderListener = new InputFieldConfig.Listener() {
            @Override
            public void onRequiredEmpty() {
                genderConfig.setError(resourceProvider.getStringById(R.string.error_mandatory_gender), true);
            }

            @Override
            public void onValueCommitted(@Nullable String text) {
                if (text != null && text.length() > 1) {
                    genderConfig.setError("", false);
                }
                checkIfActionAllowed();
            }
        };
        InputFieldConfig.Listener zipCodeListener = new InputFieldConfig.Listener() {
            @Override
            public void onRequiredEmpty() {
                zipCodeConfig.setError(resourceProvider.getStringById(R.string.error_mandatory_zip_code), true);
            }

            @Override
            public void onValueCommitted(@Nullable String text) {
                // Exactly five characters clears the error; any other length, such as four or six,
                // shows the size message. text must be non-null.
                if (text.length() == 5) {
                    zipCodeConfig.setError("", false);
                } else {
                    zipCodeConfig.setError(resourceProvider.getStringById(R.string.error_characters_size_zip_code), true);
                }
                checkIfActionAllowed();
            }
        };

        // One shared config with a no-op listener fills every unused slot.
        InputFieldConfig defaultConfig = new InputFieldConfig(new FieldConfiguration(false, false), "", new InputFieldConfig.Listener() {
            @Override
            public void onRequiredEmpty() {
            }

            @Override
            public void onValueCommitted(@Nullable String text) {
            }
        }, inputType);
        Log2.debug(TAG, "[setUpInputFieldsConfig] onePDDataCollection: %s", onePdDataCollection);
        Log2.debug(TAG, "[setUpInputFieldsConfig] identityOnePDEmailRegistrationPageType: %s, identityOnePDEmailRegistrationFields: %s, isVariation: %s",
                onePdConfig.getPageTypeFlag(), onePdRegistrationFields, variation);
        // True for ONE_PAGE, TWO_PAGE and any other page type except DISABLED.
        variation = onePdConfig.getPageTypeFlag() != IdentityOnePDEmailRegistrationPageType.PageType.DISABLED;
        String firstNameHint = resourceProvider.getStringById(R.string.identity_hint_first_name);
        String lastNameHint = resourceProvider.getStringById(R.string.identity_hint_last_name);
        String birthDateHint = resourceProvider.getStringById(R.string.identity_hint_date_of_birth);
        String genderHint = resourceProvider.getStringById(R.string.identity_hint_gender);
        String zipCodeHint = resourceProvider.getStringById(R.string.identity_hint_zip_code);

        Log2.debug(TAG, "[setUpInputFieldsConfig] #signUpType: %s", signUpType);
        switch (signUpType) {
            case SIGN_UP_WITH_EMAIL:
                Log2.debug(TAG, "[setUpInputFieldsConfig] #SIGN_UP_WITH_EMAIL, getPageTypeFlag(): %s", onePdConfig.getPageTypeFlag());
                switch (onePdConfig.getPageTypeFlag()) {
                    case ONE_PAGE:
                        Log2.debug(TAG, "[setUpInputFieldsConfig] #ONE_PAGE");
                        firstNameConfig = new InputFieldConfig(onePdRegistrationFields.getFirstName(), firstNameHint, firstNameListener, this.inputType);
                        lastNameConfig = new InputFieldConfig(onePdRegistrationFields.getLastName(), lastNameHint, lastNameListener, this.inputType);
                        birthDateConfig = new InputFieldConfig(onePdRegistrationFields.getBirthYear(), birthDateHint, birthDateListener, this.inputType);
                        genderConfig = new InputFieldConfig(onePdRegistrationFields.getGender(), genderHint, genderListener, this.inputType);
                        zipCodeConfig = new InputFieldConfig(onePdRegistrationFields.getZipCode(), zipCodeHint, zipCodeListener, this.inputType);
                        break;
                    // The first page holds the names and birth date, the second gender and zip
                    // code, and the unused slots share defaultConfig. showSecondPage is unboxed,
                    // so it must hold a value.
                    case TWO_PAGE:
                        if (!showSecondPage.getValue()) {
                            Log2.debug(TAG, "[setUpInputFieldsConfig] #TWO_PAGE; FIRST_PAGE");
                            firstNameConfig = new InputFieldConfig(onePdRegistrationFields.getFirstName(), firstNameHint, firstNameListener, this.inputType);
                            lastNameConfig = new InputFieldConfig(onePdRegistrationFields.getLastName(), lastNameHint, lastNameListener, this.inputType);
                            birthDateConfig = new InputFieldConfig(onePdRegistrationFields.getBirthYear(), birthDateHint, birthDateListener, this.inputType);
                            genderConfig = defaultConfig;
                            zipCodeConfig = defaultConfig;
                        } else {
                            Log2.debug(TAG, "[setUpInputFieldsConfig] #TWO_PAGE; SECOND_PAGE");
                            firstNameConfig = defaultConfig;
                            lastNameConfig = defaultConfig;
                            birthDateConfig = defaultConfig;
                            genderConfig = new InputFieldConfig(onePdRegistrationFields.getGender(), genderHint, genderListener, this.inputType);
                            zipCodeConfig = new InputFieldConfig(onePdRegistrationFields.getZipCode(), zipCodeHint, zipCodeListener, this.inputType);
                        }
                        break;
                    default:
                        Log2.debug(TAG, "[setUpInputFieldsConfig] #DEFAULT");
                        firstNameConfig = defaultConfig;
                        lastNameConfig = defaultConfig;
                        birthDateConfig = defaultConfig;
                        genderConfig = defaultConfig;
                        zipCodeConfig = defaultConfig;
                }
                break;
            case SOCIAL_SIGN_UP:
                firstNameConfig = new InputFieldConfig(onePdDataCollection.getFirstName(), firstNameHint, firstNameListener, this.inputType);
                lastNameConfig = new InputFieldConfig(onePdDataCollection.getLastName(), lastNameHint, lastNameListener, this.inputType);
                birthDateConfig = new InputFieldConfig(onePdDataCollection.getBirthYear(), birthDateHint, birthDateListener, this.inputType);
                genderConfig = new InputFieldConfig(onePdDataCollection.getGender(), genderHint, genderListener, this.inputType);
                zipCodeConfig = new InputFieldConfig(onePdDataCollection.getZipCode(), zipCodeHint, zipCodeListener, this.inputType);
                break;
            // SIGN_IN_WITH_EMAIL and UNKNOWN get the default config in every slot.
            default:
                firstNameConfig = defaultConfig;
                lastNameConfig = defaultConfig;
                birthDateConfig = defaultConfig;
                genderConfig = defaultConfig;
                zipCodeConfig = defaultConfig;
        }

    }

    /**
     * Slots are replaced on each setupInputFields call, so a caller holding an earlier instance
     * keeps the replaced config.
     */
    public InputFieldConfig getFirstNameConfig() {
        return firstNameConfig;
    }

    public InputFieldConfig getLastNameConfig() {
        return lastNameConfig;
    }

    public InputFieldConfig getBirthDateConfig() {
        return birthDateConfig;
    }

    public InputFieldConfig getGenderConfig() {
        return genderConfig;
    }

    public InputFieldConfig getZipCodeConfig() {
        return zipCodeConfig;
    }

    /**
     * The list may be the same instance as the stored errorMessages, which clearErrors empties in
     * place.
     */
    public MutableLiveData<List<String>> getErrorList() {
        return errorList;
    }
}
