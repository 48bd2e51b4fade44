/*
 * Backs the sign-up and sign-in screens by holding the current auth scene and turning button
 * clicks into AuthAction values. Each action is routed to validation, a social login handler, a
 * profile update or a router navigation call. Form state lives in the AuthValidator, and most
 * getters hand its LiveData straight to data binding. On top of the password text the class
 * derives seven rule flags and their screen-reader statuses. A click runs onActionClick, then
 * handleAuthAction, which may call setAuthScene; scene and action changes are also pushed to
 * sceneFlow and actionFlow, and analytics events go through getParams().
 */
package com.cylara.commonui.components.ui.authentication.viewmodel;

import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.components.ui.authentication.analytics.AuthAnalytics;
import com.cylara.commonui.components.ui.authentication.announcer.PasswordAnnouncerStatus;
import com.cylara.commonui.components.ui.authentication.fragments.AuthErrorFragment;
import com.cylara.commonui.components.ui.authentication.fragments.AuthSuccessFragment;
import com.cylara.commonui.components.ui.authentication.fragments.AuthTVProviderLinkedFragment;
import com.cylara.commonui.components.ui.authentication.fragments.IdentityFragment;
import com.cylara.commonui.components.ui.authentication.fragments.PeacockSignUpFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SignInWithEmailFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SignUpFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SignUpWithEmailFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SocialSignInConfirmFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SocialSignUpConfirmFragment;
import com.cylara.commonui.components.ui.authentication.helper.AppleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthComingFrom;
import com.cylara.commonui.components.ui.authentication.helper.AuthData;
import com.cylara.commonui.components.ui.authentication.helper.AuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.AuthValidator;
import com.cylara.commonui.components.ui.authentication.helper.FacebookNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.FormFocusState;
import com.cylara.commonui.components.ui.authentication.helper.GoogleNbcAuthHandler;
import com.cylara.commonui.components.ui.authentication.helper.PeacockHandler;
import com.cylara.commonui.components.ui.authentication.helper.SmartLockData;
import com.cylara.commonui.components.ui.authentication.helper.UserDataHolder;
import com.cylara.commonui.components.ui.authentication.router.AuthRouter;
import com.cylara.commonui.components.base.interactor.Interactor;
import com.cylara.logic.model.IdentityOnePDEmailRegistrationPageType;

import auth.api.InputUser;

import app.analytics.AnalyticsTracker;

import app.config2.EnvConfig;

import app.config5.StringUtils;

import app.logging.Log2;

import app.core.manager.LaunchDarklyManager2;

import toggle.AlternateStreamToggle;

import analytics3.AppPrefs;

import state.AuthState;

import viewmodel.BaseViewModel;

import kotlin.Unit;

/**
 * Its methods share three pieces of state: currentScene, read by the retry and two-page logic;
 * authData, read by the brand and offer checks; and authValidator, behind every form getter.
 */
public class AuthViewModel extends BaseViewModel<AuthRouter, Interactor, AuthAnalytics> {

    private static final String TAG = "Auth-VM";

    /**
     * Context the flow was opened with. The video, brand and coming-from getters dereference it
     * without a null check, so it must be set before they run. showResetPasswordScreen is the one
     * reader here that tolerates null.
     */
    private AuthData authData;
    private AlternateStreamToggle enabledChecker;
    /**
     * Owns the form fields, their errors and the enabled and submitting state; nearly every getter
     * and action handler here goes through it.
     */
    private AuthValidator authValidator;
    /**
     * Progress flag returned by getLoadingLiveData and read by isLoading.
     */
    private MutableLiveData<Boolean> progressLiveData;
    // the sign-up failures that the Peacock sign-up screen shows as an error dialog
    private final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
    /**
     * Receives each scene that setAuthScene accepts, after the validator has been told about it.
     */
    private AuthState<AuthScene> sceneFlow = new AuthState<>();
    /**
     * Receives each non-null action before handleAuthAction dispatches it, including actions with
     * no case in its switch.
     */
    private AuthState<AuthAction> actionFlow = new AuthState<>();
    /**
     * Emits true on every click, including clicks the debounce then drops.
     */
    private AuthState<Boolean> clickFlow = new AuthState<>();
    public LiveData<Unit> uiEvent;
    /**
     * Null until the first setAuthScene or switchToResetScene. setAuthScene compares against it,
     * so asking for the same scene again is ignored.
     */
    private AuthScene currentScene;
    private boolean formSubmitted;
    /**
     * Time from SystemClock.elapsedRealtime of the last click that passed the debounce. It starts
     * at 0, so the first click is handled unless the interval is longer than the time since boot.
     */
    private long lastClickTime;
    // minimum interval between two handled action clicks
    private long clickDebounceMs;
    private UserDataHolder userData;
    /**
     * The password rules listed under the password field, built once per view model so the bound
     * views keep observing the same data. Rules one to three must hold (length in range, a
     * letter, a digit); rules four to seven must not (a space, an unsafe character, the email's local part, the
     * word "password").
     */
    @SuppressWarnings("unchecked")
    private final LiveData<Boolean>[] passwordRuleStates = new LiveData[7];
    /**
     * One announcer status per rule, each mapped from the matching passwordRuleStates entry, so a
     * status fires only when its rule flag flips.
     */
    @SuppressWarnings("unchecked")
    private final LiveData<PasswordAnnouncerStatus>[] passwordRuleStatuses = new LiveData[7];
    /**
     * These four combined views are built lazily on the first getter call, so repeated bindings
     * share one instance.
     */
    private LiveData<Boolean> passwordRulesMet;
    private LiveData<Boolean> passwordRulesChecked;
    private LiveData<Boolean> passwordRulesVisible;
    private LiveData<PasswordAnnouncerStatus> passwordRequirementsStatus;

    protected AuthViewModel() {
        super(null, null, null);
    }

    @Override
    public void clearDisposables() {
        super.clearDisposables();
        // Validator subscriptions are dropped after the base class has cleared its disposables.
        authValidator.clearSubscriptions();
        throw null;
    }

    /**
     * Sets the analytics referring source and puts the validator into onboarding mode with the
     * SIGN_UP_WITH_EMAIL type, all before the router shows the sign-up fragment.
     */
    public void setUpInputFields(@NonNull SignUpFragment fragment) {
        Log2.debug(TAG, "[setUpInputFieldsConfig] #fragment: %s", fragment.getClass().getName());
        AnalyticsTracker.setReferringSource("Identity Registration");
        authValidator.setComingFromOnboarding(true);
        authValidator.setSignUpType(AuthValidator.SignUpType.SIGN_UP_WITH_EMAIL);
        getRouter().showSignUp(fragment);
    }

    /**
     * Counterpart of setUpInputFields for sign-in, with onboarding off. refreshActionState runs
     * after the type change, so the action state is recomputed under the new type before the
     * screen appears.
     */
    public void openSignInWithEmail(@NonNull SignInWithEmailFragment fragment) {
        AnalyticsTracker.setReferringSource("Identity Sign In");
        authValidator.setComingFromOnboarding(false);
        authValidator.setSignUpType(AuthValidator.SignUpType.SIGN_IN_WITH_EMAIL);
        authValidator.refreshActionState();
        getRouter().showSignInWithEmail(fragment);
    }

    public void openSignUpWithEmail(@NonNull SignUpWithEmailFragment fragment, @NonNull View animView) {
        getRouter().showSignUpWithEmail(fragment, animView);
    }

    /**
     * Sets the validator's scene directly without touching currentScene or sceneFlow, so a later
     * setAuthScene with the same scene still runs.
     */
    public void navigateToPeacockSignUpScreen(AuthScene scene, @NonNull PeacockSignUpFragment fragment,
                                              @NonNull IdentityFragment<?> identityFragment,
                                              @NonNull View animView, AnimatorListenerAdapter animator) {
        authValidator.setCurrentAuthScene(scene, isOnboardingFlow());
        getRouter().navigateToPeacockSignUp(fragment, identityFragment, animView, animator);
    }

    public void openTvProviderLinked(@NonNull AuthTVProviderLinkedFragment fragment) {
        getRouter().showTvProviderLinked(fragment);
    }

    public void openSocialSignUp(@NonNull SocialSignUpConfirmFragment fragment) {
        // Only the social sign-up path sets a sign-up type here; openSocialSignIn leaves the
        // validator's type as it was.
        authValidator.setSignUpType(AuthValidator.SignUpType.SOCIAL_SIGN_UP);
        getRouter().showSocialSignUpConfirm(fragment);
    }

    public void openSocialSignIn(@NonNull SocialSignInConfirmFragment fragment) {
        getRouter().showSocialSignInConfirm(fragment);
    }

    public void showAuthSuccessScreen(@NonNull AuthSuccessFragment fragment) {
        getRouter().showAuthSuccess(fragment);
    }

    public void showAuthErrorScreen(@NonNull AuthErrorFragment fragment) {
        getRouter().showAuthError(fragment);
    }

    public void setAuthScene(AuthScene authScene) {
        // A null scene, or the scene already current, returns before anything is tracked, stored
        // or emitted.
        if (authScene == null || currentScene == authScene) {
            return;
        }
        Log2.debug(TAG, "[setAuthScene] authScene: %s, currentAuthScene: %s", authScene.name(), currentScene);
        // This must run before currentScene is replaced, because it compares the old scene.
        // Example: moving from TV_PROVIDER_LINKED to SIGN_UP fires the TV-provider sign-up event,
        // and then currentScene becomes SIGN_UP.
        handleTvProviderSignUp(authScene);
        currentScene = authScene;
        // The validator is updated before sceneFlow emits, so observers reacting to the emission
        // find the validator already in the new scene.
        authValidator.setCurrentAuthScene(currentScene, isOnboardingFlow());
        sceneFlow.emit(currentScene);
    }

    public void showSignUpScreen() {
        setAuthScene(AuthScene.SIGN_UP);
        // The screen event is tracked even when SIGN_UP was already current and setAuthScene did
        // nothing.
        getParams().trackSignUpScreen();
    }

    public void switchToResetScene() {
        // Neither informs the validator nor emits on sceneFlow. Afterwards setAuthScene(RESET) is
        // ignored as a duplicate, while any other scene is accepted.
        currentScene = AuthScene.RESET;
    }

    /**
     * Snapshots the email, password and five profile fields into userData for
     * pushUserDataToFields; each call replaces the previous snapshot.
     */
    public void captureUserData() {
        String email = getAuthValidator().getEmail().getValue();
        String password = getAuthValidator().getPassword().getValue();
        String firstName = getAuthValidator().getFirstNameConfig().getTextValue();
        String lastName = getAuthValidator().getLastNameConfig().getTextValue();
        String dob = getAuthValidator().getBirthDateConfig().getTextValue();
        String gender = getAuthValidator().getGenderConfig().getTextValue();
        String zip = getAuthValidator().getZipCodeConfig().getTextValue();

        userData = new UserDataHolder(
                email, password, firstName, lastName, dob, gender, zip
        );
    }

    /**
     * This getter and the ones after it, down to the special-character status, return the
     * validator's own LiveData objects unchanged, so bindings observe the validator directly.
     */
    public LiveData<Boolean> getCheckboxesInvalidLiveData() {
        return authValidator.getCheckboxesInvalid();
    }

    public LiveData<Boolean> getSubmitEnabledLiveData() {
        return authValidator.getSubmitEnabled();
    }

    public LiveData<Boolean> getEmailValidLiveData() {
        return authValidator.getEmailValid();
    }

    public LiveData<Boolean> getPasswordValidLiveData() {
        return authValidator.getPasswordValid();
    }

    public LiveData<Boolean> getFormSubmittingLiveData() {
        return authValidator.getFormSubmitting();
    }

    public LiveData<Boolean> getFirstNameValidLiveData() {
        return authValidator.getFirstNameValid();
    }

    public LiveData<Boolean> getLastNameValidLiveData() {
        return authValidator.getLastNameValid();
    }

    public LiveData<Boolean> getBirthDateValidLiveData() {
        return authValidator.getBirthDateValid();
    }

    public LiveData<Boolean> getGenderValidLiveData() {
        return authValidator.getGenderValid();
    }

    public LiveData<Boolean> getZipCodeValidLiveData() {
        return authValidator.getZipCodeValid();
    }

    public LiveData<Integer> getErrorCountLiveData() {
        return authValidator.getErrorCount();
    }

    /**
     * Returns the same AuthState object as getFormFocusFlow.
     */
    public AuthState<FormFocusState> getFormFocusLiveData() {
        return authValidator.getFormFocus();
    }

    public LiveData<Boolean> getAnnouncerEnabledLiveData() {
        return authValidator.getAnnouncerEnabled();
    }

    public LiveData<PasswordAnnouncerStatus> getDefaultAnnouncerStatusLiveData() {
        return authValidator.getAnnouncerStatusForDefault();
    }

    public LiveData<PasswordAnnouncerStatus> getRangeAnnouncerStatusLiveData() {
        return authValidator.getAnnouncerStatusForRange();
    }

    public LiveData<PasswordAnnouncerStatus> getFocusAnnouncerStatusLiveData() {
        return authValidator.getAnnouncerStatusForFocus();
    }

    public LiveData<PasswordAnnouncerStatus> getErrorAnnouncerStatusLiveData() {
        return authValidator.getAnnouncerStatusForError();
    }

    public LiveData<PasswordAnnouncerStatus> getEmailAnnouncerStatusLiveData() {
        return authValidator.getAnnouncerStatusForEmail();
    }

    public LiveData<PasswordAnnouncerStatus> getPasswordAnnouncerStatusLiveData() {
        return authValidator.getAnnouncerStatusForPassword();
    }

    public LiveData<PasswordAnnouncerStatus> getNumberAnnouncerStatusLiveData() {
        return authValidator.getAnnouncerStatusForNumber();
    }

    public LiveData<PasswordAnnouncerStatus> getSpecialCharAnnouncerStatusLiveData() {
        return authValidator.getAnnouncerStatusForSpecialChar();
    }

    private LiveData<Boolean> getPasswordRuleState(int rule) {
        // Built on the first request and cached per index, so every binding of a rule shares one
        // LiveData. map re-evaluates the rule on each password change, and distinctUntilChanged
        // passes a result only when it differs from the last. Example: typing "a" and then "ab"
        // keeps the letter rule true, so it emits once. rule must be 0 to 6, or the array access
        // throws.
        if (passwordRuleStates[rule] == null) {
            passwordRuleStates[rule] = Transformations.distinctUntilChanged(
                    Transformations.map(authValidator.getPassword(), password -> breaksOrKeepsRule(rule, password)));
        }
        return passwordRuleStates[rule];
    }

    private LiveData<PasswordAnnouncerStatus> getPasswordRuleStatus(int rule) {
        if (passwordRuleStatuses[rule] == null) {
            // Wraps each distinct rule flag in an Announce status, so the status emits on a flip
            // rather than on every keystroke.
            passwordRuleStatuses[rule] = Transformations.map(getPasswordRuleState(rule), PasswordAnnouncerStatus.Announce::new);
        }
        return passwordRuleStatuses[rule];
    }

    /**
     * For rules one to three: true while the password keeps the rule; for four to seven: true while
     * it breaks it.
     */
    private boolean breaksOrKeepsRule(int rule, String password) {
        // A null password is checked as an empty string, so every StringUtils call receives
        // non-null text.
        String text = password != null ? password : "";
        // Index mapping: 0 length, 1 letter, 2 digit, 3 space, 4 unsafe character, 5 email local
        // part, and 6 or any higher index the word check.
        switch (rule) {
            case 0:
                return !StringUtils.isLengthOutOfRange(text);
            case 1:
                return StringUtils.hasLetter(text);
            case 2:
                return StringUtils.hasDigit(text);
            case 3:
                return text.contains(" ");
            case 4:
                return StringUtils.containsUnsafeChar(text);
            case 5:
                // Reads the email at evaluation time. The LiveData built on this maps only the
                // password, so editing the email alone does not re-run this rule until the
                // password changes.
                return StringUtils.emailLocalPartMatches(authValidator.getEmail().getValue(), text);
            default:
                return StringUtils.containsPassword(text);
        }
    }

    private boolean keepsAllPasswordRules(String password) {
        for (int rule = 0; rule < 7; rule++) {
            // The expected result is true for indices 0 to 2 and false for 3 to 6, and the first
            // mismatch ends the loop. Example: "pass word1" contains a space, so rule 3 returns
            // true where false is expected, and the result is false.
            if (breaksOrKeepsRule(rule, password) != (rule < 3)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The seven numbered getters map ordinal names to rule indices 0 to 6 for binding.
     */
    public LiveData<Boolean> getFirstRuleState() {
        return getPasswordRuleState(0);
    }

    public LiveData<Boolean> getSecondRuleState() {
        return getPasswordRuleState(1);
    }

    public LiveData<Boolean> getThirdRuleState() {
        return getPasswordRuleState(2);
    }

    public LiveData<Boolean> getFourthRuleState() {
        return getPasswordRuleState(3);
    }

    public LiveData<Boolean> getFifthRuleState() {
        return getPasswordRuleState(4);
    }

    public LiveData<Boolean> getSixthRuleState() {
        return getPasswordRuleState(5);
    }

    public LiveData<Boolean> getSeventhRuleState() {
        return getPasswordRuleState(6);
    }

    /**
     * Status counterparts of the rule-state getters, using the same index mapping.
     */
    public LiveData<PasswordAnnouncerStatus> getFirstRuleStatus() {
        return getPasswordRuleStatus(0);
    }

    public LiveData<PasswordAnnouncerStatus> getSecondRuleStatus() {
        return getPasswordRuleStatus(1);
    }

    public LiveData<PasswordAnnouncerStatus> getThirdRuleStatus() {
        return getPasswordRuleStatus(2);
    }

    public LiveData<PasswordAnnouncerStatus> getFourthRuleStatus() {
        return getPasswordRuleStatus(3);
    }

    public LiveData<PasswordAnnouncerStatus> getFifthRuleStatus() {
        return getPasswordRuleStatus(4);
    }

    public LiveData<PasswordAnnouncerStatus> getSixthRuleStatus() {
        return getPasswordRuleStatus(5);
    }

    public LiveData<PasswordAnnouncerStatus> getSeventhRuleStatus() {
        return getPasswordRuleStatus(6);
    }

    /**
     * The rules are drawn as errors (red) once a password error has been shown after a submit.
     */
    public LiveData<Boolean> getRulesChecked() {
        if (passwordRulesChecked == null) {
            // A null or empty error counts as unchecked. The result is not filtered for
            // duplicates, so every update of the error value emits.
            passwordRulesChecked = Transformations.map(authValidator.getPasswordError(), error -> error != null && !error.isEmpty());
        }
        return passwordRulesChecked;
    }

    /**
     * The rule list shows as soon as a password is typed.
     */
    public LiveData<Boolean> getRulesVisible() {
        if (passwordRulesVisible == null) {
            // Any non-empty text, even a single space, shows the list; null and "" hide it.
            passwordRulesVisible = Transformations.map(authValidator.getPassword(), password -> password != null && !password.isEmpty());
        }
        return passwordRulesVisible;
    }

    public LiveData<Boolean> getRequirementsHintState() {
        // True only when all seven rules come out as expected for the current password. Because it
        // is distinct, it emits only when that overall verdict flips.
        if (passwordRulesMet == null) {
            passwordRulesMet = Transformations.distinctUntilChanged(
                    Transformations.map(authValidator.getPassword(), this::keepsAllPasswordRules));
        }
        return passwordRulesMet;
    }

    public LiveData<PasswordAnnouncerStatus> getRequirementsStatus() {
        if (passwordRequirementsStatus == null) {
            // Announce status for the overall verdict, emitted on each flip of
            // getRequirementsHintState.
            passwordRequirementsStatus = Transformations.map(getRequirementsHintState(), PasswordAnnouncerStatus.Announce::new);
        }
        return passwordRequirementsStatus;
    }

    private InputUser buildRegistrationData(RegistrationType type) {
        // Each social type takes its user from the matching handler; the two cross-app handlers
        // below use this to get the user they forward.
        switch (type) {
            case FACEBOOK:
                return getFacebookHandler().getFacebookEmailInfo();
            case GOOGLE:
                return getGoogleHandler().getGoogleEmailInfo();
            case APPLE:
                return getAppleHandler().getAppleEmailInfo();
            default:
                String firstName = authValidator.getFirstNameConfig().getTextValue();
                String lastName = authValidator.getLastNameConfig().getTextValue();
                String dateOfBirth = authValidator.getBirthDateConfig().getTextValue();
                String gender = authValidator.getGenderConfig().getTextValue();
                String zip = authValidator.getZipCodeConfig().getTextValue();

                Integer age = null;
                // Null or empty birth-date text leaves age null. Any other text is parsed as a
                // whole integer, so a non-numeric value makes Integer.parseInt throw
                // NumberFormatException.
                if (dateOfBirth != null && !dateOfBirth.isEmpty()) {
                    age = Integer.parseInt(dateOfBirth);
                }

                return new InputUser("", "", null, firstName, lastName, age, gender, zip);
        }
    }

    private boolean isTwoPageFlow() {
        // The page-type flag is queried again on every call, and nothing is cached in this class.
        IdentityOnePDEmailRegistrationPageType.PageType pageTypeFlag =
                LaunchDarklyManager2.getRegistrationPageType().getPageTypeFlag();
        return IdentityOnePDEmailRegistrationPageType.PageType.TWO_PAGE.equals(pageTypeFlag);
    }

    public boolean isTwoPage() {
        return isTwoPageFlow();
    }

    /**
     * The legal texts and checkboxes wait for the second page of a two-page sign-up form.
     */
    public boolean isLegalSectionHidden() {
        // Hidden only in the two-page flow while the second-page value is not TRUE, and a null
        // value counts as not shown. Example: with the two-page flag on and the value false, the
        // section is hidden; in the one-page flow it is never hidden.
        return isTwoPageFlow() && !Boolean.TRUE.equals(authValidator.getShowSecondPage().getValue());
    }

    /**
     * True when the registration config makes every sign-up field required.
     */
    public boolean isSignUpEmailAllMandatory() {
        return authValidator.isSignUpEmailAllMandatory();
    }

    public void updateOptIn(boolean newValue) {
        throw null;
    }

    public void handleAuthAction(AuthAction authAction) {
        if (authAction == null) return;
        Log2.debug(TAG, "[handleAuthAction] authAction: %s", authAction.name());
        // For every non-null action, errors are cleared and the action is emitted before the
        // switch. Actions without a case therefore still reach actionFlow observers.
        authValidator.clearErrors();
        actionFlow.emit(authAction);

        switch (authAction) {

            case SKIP_AUTH:
            case START_WATCHING:
                getRouter().finishWithResult(20);
                break;

            case CLOSE:
                getRouter().close();
                break;

            case LINK_TV_PROVIDER:
                getParams().trackLinkTvProvider();
                getRouter().showTvProviderLink();
                break;

            case NBC_AUTH_WITH_GOOGLE_AFTER_REGISTRATION:
                // Each social login in this switch starts only after validateForm passes; when
                // validation fails, the action ends here.
                if (authValidator.validateForm()) {
                    getGoogleHandler().login();
                }
                break;

            case NBC_AUTH_WITH_APPLE_AFTER_REGISTRATION:
                if (authValidator.validateForm()) {
                    getAppleHandler().login();
                }
                break;

            case ERROR_RETRY:
                // The Google and Facebook internal-error scenes go back to SIGN_UP. For any other
                // scene, setAuthScene(currentScene) stops at its duplicate check, so the scene
                // stays the same and nothing is emitted.
                if (currentScene == AuthScene.AUTH_WITH_GOOGLE_ERROR_INTERNAL_ERROR ||
                        currentScene == AuthScene.AUTH_WITH_FACEBOOK_ERROR_INTERNAL_ERROR) {
                    setAuthScene(AuthScene.SIGN_UP);
                } else {
                    setAuthScene(currentScene);
                }

                break;

            case ERROR_CANCEL:
                setAuthScene(AuthScene.SIGN_UP);
                break;

            case SIGN_UP_EMAIL_FIRST_PAGE:
                // Enters the first-page scene, which is ignored if it is already current, and then
                // falls through to run the same email sign-up as SIGN_UP_EMAIL.
                setAuthScene(AuthScene.SIGN_UP_WITH_EMAIL_FIRST_PAGE);
                // falls through to the email sign up

            case SIGN_UP_EMAIL:
                handleSignUpWithEmail();
                break;

            case SIGN_UP_EMAIL_SECOND_PAGE:
                // Moves to the second-page scene before updateProfile validates the form and saves
                // it.
                setAuthScene(AuthScene.SIGN_UP_WITH_EMAIL_TWO_PAGE);
                updateProfile();
                break;

            case PEACOCK_ACCOUNT_CREATE:
                handlePeacockSignUp();
                break;

            case PEACOCK_SIGN_UP_SKIP:
            // PEACOCK_SIGN_UP_SKIP and SIGN_IN_EMAIL share the email sign-in handler.
            case SIGN_IN_EMAIL:
                handleSignInEmail();
                break;

            case NBC_AUTH_WITH_GOOGLE:
                if (authValidator.validateForm()) {
                    startNbcGoogleAuth(false);
                }
                break;

            case AUTH_FACEBOOK_SIGN_IN_CONFIRM_EMAIL:
                if (authValidator.validateForm()) {
                    getFacebookHandler().login();
                }
                break;

            case AUTH_GOOGLE_CONFIRM_EMAIL:
                if (authValidator.validateForm()) {
                    // The confirm-email actions for Google and Apple take the cross-app path,
                    // while the sign-in confirm variants call the handler's login directly.
                    handleGoogleCrossApp();
                }
                break;

            case AUTH_GOOGLE_SIGN_IN_CONFIRM_EMAIL:
                if (authValidator.validateForm()) {
                    getGoogleHandler().login();
                }
                break;

            case AUTH_APPLE_CONFIRM_EMAIL:
                if (authValidator.validateForm()) {
                    handleAppleCrossApp();
                }
                break;

            case AUTH_APPLE_SIGN_IN_CONFIRM_EMAIL:
                if (authValidator.validateForm()) {
                    getAppleHandler().login();
                }
                break;

            case RESET_PASSWORD:
                // Tracking runs before the router call, reading the video details from authData.
                showResetPasswordScreen();
                getRouter().showResetPassword();
                break;
        }
    }

    private void showResetPasswordScreen() {
        // When authData or its video is missing, all three fields stay as empty strings and the
        // event is still sent.
        String brand = "";
        String showTitle = "";
        String seasonNumber = "";

        if (authData != null && authData.getVideo() != null) {
            brand = authData.getVideo().getBrand();
            showTitle = authData.getVideo().getShowTitle();
            seasonNumber = authData.getVideo().getSeasonNumber();
        }

        getParams().trackResetPassword(brand, showTitle, seasonNumber, AppPrefs.isNoTvProviderSelectedVod());
    }

    /**
     * currentScene may still be null before the first scene is set. The caller has already ruled
     * out a null new scene.
     */
    private void handleTvProviderSignUp(AuthScene newAuthScene) {
        // moving from the linked TV provider scene to sign up is reported separately
        if (AuthScene.TV_PROVIDER_LINKED.equals(currentScene) &&
                newAuthScene.equals(AuthScene.SIGN_UP)) {
            getParams().trackTvProviderSignUp();
        }
    }

    /**
     * Marks the session as cross-app, copies the user's profile fields into the validator's
     * analytics fields, then passes the same user to the handler's auth call; the Google version
     * below runs the same three steps.
     */
    private void handleAppleCrossApp() {
        InputUser user = buildRegistrationData(RegistrationType.APPLE);
        NBCAuthManager.getInstance().getUserSession().setIsCrossApp(true);
        authValidator.setAnalyticsFields(user.getFirstName(), user.getLastName(), String.valueOf(user.getBirthDate()),
                user.getGender(), user.getZipcode());
        getAppleHandler().makeNbcAuthCall(user);
    }

    private void handleGoogleCrossApp() {
        InputUser user = buildRegistrationData(RegistrationType.GOOGLE);
        NBCAuthManager.getInstance().getUserSession().setIsCrossApp(true);
        authValidator.setAnalyticsFields(user.getFirstName(), user.getLastName(), String.valueOf(user.getBirthDate()),
                user.getGender(), user.getZipcode());
        getGoogleHandler().makeNbcAuthCall(user);
    }

    private boolean hasPeacockAccount() {
        UserInfo userTrialInfo = NBCAuthManager.getInstance().getUserSession().getUserTrialInfo();
        // False when the session has no trial info; otherwise the result is the info's own flag.
        return userTrialInfo != null && userTrialInfo.getHasPeacockAccount();
    }

    private void handleSignUpWithEmail() {
        Log2.debug(TAG, "[signUpWithEmail] #no args");
        if (authValidator.clearAndValidate()) {
            Log2.debug(TAG, "[signUpWithEmail] authValidator.clearAndCheckStrongFormErrors(): true");
            throw null;
        }
    }

    private void handleSignInEmail() {
        if (authValidator.validateForm()) {
            throw null;
        }
    }

    private void handlePeacockSignUp() {
        Log2.debug(TAG, "[peacockSignUp] no args");
        // The click is tracked before validation, so a failed attempt is still reported.
        getParams().trackClick("Sign Up Free");

        if (authValidator.clearAndValidate()) {
            throw null;
        }
    }

    private void updateProfile() {
        Log2.debug(TAG, "[updateProfile] #no args");
        if (authValidator.clearAndValidate()) {
            String gender = authValidator.getGenderConfig().getTextValue();
            String zipcode = authValidator.getZipCodeConfig().getTextValue();
            // Sends only gender and ZIP from the form, with null as the third argument.
            NBCAuthManager.getInstance().updateUserProfile(gender, zipcode, null);
        }
    }

    public boolean isTrialAvailable() {
        return LaunchDarklyManager2.isPeacockTrialEnabled();
    }

    public boolean hasActiveSubscription() {
        // Reports the environment's Google-auth setting.
        return EnvConfig.getInstance().isGoogleAuthEnabled();
    }

    public boolean isTvProviderAvailable() {
        // Reads the Apple sign-in flag; goToPeacockScreen and canGoToPeacock are gated on this
        // same value.
        return LaunchDarklyManager2.isAppleSignInEnabled();
    }

    public boolean shouldShowPeacockOffer() {
        // Requires authData. With no video the result is false; otherwise the flag check receives
        // the brand, the full-episode and locked states, and false as its last argument.
        if (authData.getVideo() == null) {
            return false;
        }
        return LaunchDarklyManager2.isIdentityRequiredForTelemundo(authData.getVideo().getBrand(),
                authData.getVideo().isFullEpisode(),
                authData.getVideo().isLocked(),
                false);
    }

    public boolean hasBrandData() {
        return authData.getVideo() != null;
    }

    public AuthData getAuthData() {
        return authData;
    }

    public ObservableBoolean getActionEnabled(AuthAction authAction) {
        // The two cross-app confirm actions follow their handler's attempt state. Every other
        // action shares the validator's single flag, so those buttons enable and disable together.
        switch (authAction) {
            case AUTH_APPLE_CONFIRM_EMAIL:
                return getAppleHandler().getAttemptEnabled();
            case AUTH_GOOGLE_CONFIRM_EMAIL:
                return getGoogleHandler().getAttemptEnabled();
            default:
                return authValidator.getActionEnabled();
        }
    }

    public void setEmailRequired(boolean required) {
        // Sets formSubmitted and the validator's second-page state to the same value;
        // resetFormFlags clears only the second-page state.
        this.formSubmitted = required;
        authValidator.setShowingSecondPage(required);
    }

    public void resetFormFlags() {
        authValidator.setShowingSecondPage(false);
    }

    public void setRegistrationEnabled(boolean registrationEnabled) {
        throw null;
    }

    public boolean isLoading() {
        // True if either value is true. Both are unboxed, so each must already hold a value when
        // this is called.
        return authValidator.getShowSecondPage().getValue() || progressLiveData.getValue();
    }

    public void pushUserDataToFields() {
        // Does nothing until captureUserData has stored a snapshot.
        if (userData == null) {
            return;
        }

        // postValue delivers each value later on the main thread, so the fields do not yet hold
        // the restored text when this method returns.
        getAuthValidator().getEmail().postValue(userData.getEmail());
        getAuthValidator().getPassword().postValue(userData.getPassword());
        getAuthValidator().getFirstNameConfig().getText().postValue(userData.getFirstName());
        getAuthValidator().getLastNameConfig().getText().postValue(userData.getLastName());
        getAuthValidator().getBirthDateConfig().getText().postValue(userData.getBirthDate());
        getAuthValidator().getGenderConfig().getText().postValue(userData.getGender());
        getAuthValidator().getZipCodeConfig().getText().postValue(userData.getZipCode());

    }

    public void onStart() {
    }

    @Override
    protected void reload() {
    }

    public void resetFormValidation() {
        authValidator.resetValidation();
    }

    @Override
    public void initialize() {
        Log2.debug(TAG, "[subscribeToEvents] #authValidator: %s, authHandler: %s, ", authValidator, null);
        authValidator.subscribeToEvents();
        getDisposables2();
        throw null;
    }

    public LiveData<Boolean> observePeacockEnabled() {
        return enabledChecker.isEnabled();
    }

    public Boolean hasFieldErrors() {
        // Checks only the five profile fields, not email or password; a null error value counts as
        // no error.
        return Boolean.TRUE.equals(getAuthValidator().getFirstNameConfig().getHasError().getValue())
                || Boolean.TRUE.equals(getAuthValidator().getLastNameConfig().getHasError().getValue())
                || Boolean.TRUE.equals(getAuthValidator().getBirthDateConfig().getHasError().getValue())
                || Boolean.TRUE.equals(getAuthValidator().getGenderConfig().getHasError().getValue())
                || Boolean.TRUE.equals(getAuthValidator().getZipCodeConfig().getHasError().getValue());
    }

    public void clearAuthErrors() {
        authValidator.clearSignInData();
    }

    public boolean hasSavedCredentials() {
        return authValidator.updatePeacockPasswordValid();
    }

    public boolean isFormComplete() {
        return authValidator.isFormComplete();
    }

    public void clearAndResetAuth() {
        // Sign-in data is cleared before the validator sets up its password observation again.
        clearAuthErrors();
        authValidator.observePassword();
    }

    public AuthState<AuthScene> getSceneFlow() {
        return sceneFlow;
    }

    public AuthState<AuthAction> getActionFlow() {
        return actionFlow;
    }

    public AuthState<Boolean> getClickFlow() {
        return clickFlow;
    }

    public AuthState<FormFocusState> getFormFocusFlow() {
        return authValidator.getFormFocus();
    }

    public GoogleNbcAuthHandler getGoogleHandler() {
        return null;
    }

    public AppleNbcAuthHandler getAppleHandler() {
        return null;
    }

    public FacebookNbcAuthHandler getFacebookHandler() {
        return null;
    }

    public SmartLockData getSmartLockData() {
        return null;
    }

    public AuthHandler getAuthHandler() {
        return null;
    }

    /**
     * The same check {@link #goToPeacockScreen()} makes before it opens Peacock.
     */
    public boolean canGoToPeacock() {
        return isTvProviderAvailable();
    }

    public void goToPeacockScreen() {
        // Does nothing when the flag is off. Otherwise it tracks the click, then the link with the
        // package destination, and only then asks the router to navigate.
        if (isTvProviderAvailable()) {
            getParams().trackClick("Go To Peacock");
            getParams().trackPeacockLink(EnvConfig.getInstance().getPeacockPackageDestination(),
                    "Peacock",
                    "Go To Peacock");
            getRouter().goToPeacock();
        }
    }

    public void showAuthStep(int showOrNot) {
        getRouter().showStep(showOrNot);
    }

    public void close() {
        getRouter().close();
    }

    public void onActionClick(String analyticsValue, AuthAction authAction) {
        Log2.debug(TAG, "[onActionClick] itemName: %s, authAction: %s", analyticsValue, authAction.name());

        clickFlow.emit(true);

        getParams().trackClick(analyticsValue);

        // The click has already been emitted and tracked, so dropped clicks are still counted.
        // Example: with a 500 ms interval and the last handled click at 10,000 ms, a click at
        // 10,300 is dropped, while one at 10,600 is handled and becomes the new reference time.
        // authAction must be non-null, because its name() is logged first.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickDebounceMs) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        handleAuthAction(authAction);
    }

    public LiveData<Boolean> getStateLiveData() {
        return stateLiveData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return progressLiveData;
    }


    public void startNbcGoogleAuth(boolean registerUser) {
        throw null;
    }

    /**
     * Selects which social handler supplies the user in buildRegistrationData.
     */
    private enum RegistrationType {
        FACEBOOK,
        GOOGLE,
        APPLE
    }

    public String getBrandLogo() {

        // Requires authData, and with no video the result is null. The brand is lower-cased before
        // matching, so "USA" and "usa" both return the white logo, while a brand such as "xyz"
        // returns null.
        if (this.authData.getVideo() != null) {
            // these brands use the white logo; any other brand gets no logo
            switch (authData.getVideo().getBrand().toLowerCase()) {
                case "oxygen":
                case "e!":
                case "nbc":
                case "usa":
                case "syfy":
                case "bravo":
                    return authData.getVideo().getWhiteBrandLogo();
                default:
                    break;
            }
        }
        return null;
    }

    public AuthComingFrom getComingFrom() {
        return authData.getComingFrom();
    }

    public AuthScene getCurrentScene() {
        return currentScene;
    }

    public AuthValidator getAuthValidator() {
        return authValidator;
    }

    public boolean isOnboardingFlow() {
        // Requires authData. The result is true only when the flow was opened from onboarding, and
        // setAuthScene and navigateToPeacockSignUpScreen forward it to the validator.
        return authData.getComingFrom() == AuthComingFrom.ONBOARDING;
    }

    public void clearPasswordFields() {
        authValidator.checkSubmitState();
    }

    public void connectPeacockAccount(Context context, PeacockHandler peacockHandler) {
        // Hands the validator the current user, the onboarding flag, whether the session's trial
        // info reports an existing account, and the handler to call.
        authValidator.proceedWithPeacock(NBCAuthManager.getInstance().getCurrentUser(context), isOnboardingFlow(),
                hasPeacockAccount(), peacockHandler);
    }

    private AuthScene getSignUpWithEmailScene() {
        // One-page flow: SIGN_UP_WITH_EMAIL. Two-page flow: from the first-page scene it advances
        // to the second page; from any other scene, null included, it starts at the first page.
        if (!isTwoPageFlow()) {
            return AuthScene.SIGN_UP_WITH_EMAIL;
        } else if (currentScene == AuthScene.SIGN_UP_WITH_EMAIL_FIRST_PAGE) {
            return AuthScene.SIGN_UP_WITH_EMAIL_TWO_PAGE;
        } else {
            return AuthScene.SIGN_UP_WITH_EMAIL_FIRST_PAGE;
        }
    }

    private AuthAction getSignUpEmailAction() {
        if (!isTwoPageFlow()) {
            return AuthAction.SIGN_UP_EMAIL;
        } else {
            // In the two-page flow this switches on currentScene, which throws
            // NullPointerException if no scene has been set yet. Any scene other than the two
            // email pages falls back to SIGN_UP_EMAIL.
            switch (currentScene) {
                case SIGN_UP_WITH_EMAIL_TWO_PAGE:
                    return AuthAction.SIGN_UP_EMAIL_SECOND_PAGE;
                case SIGN_UP_WITH_EMAIL_FIRST_PAGE:
                    return AuthAction.SIGN_UP_EMAIL_FIRST_PAGE;
                default:
                    return AuthAction.SIGN_UP_EMAIL;
            }
        }
    }

    public void onSignUpWithEmailClicked() {
        // Uses the identity-required click event when the offer applies, which needs authData, and
        // then moves to the scene chosen by getSignUpWithEmailScene.
        if (shouldShowPeacockOffer()) {
            getParams().trackIdentityRequiredClick("Sign Up With Email");
        } else {
            getParams().trackClick("Sign Up With Email");
        }
        setAuthScene(getSignUpWithEmailScene());
    }

    public void onSignUpEmailClick(String analyticsValue) {
        // Picks the action for the current scene and sends it through onActionClick, so it is
        // tracked and debounced like any other click. Example: in the two-page flow on the
        // first-page scene this gives SIGN_UP_EMAIL_FIRST_PAGE, which runs the email sign-up.
        onActionClick(analyticsValue, getSignUpEmailAction());
    }
}
