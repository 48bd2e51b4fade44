/*
 * Hosts the sign-up and sign-in flow as a series of scenes, each shown by handing a fragment to
 * the view model and resizing a shared header. Scenes and actions arrive on view-model streams
 * subscribed in onViewModelReady. changeAuthScene routes each scene to a display method that
 * builds any needed fragment and calls displayFragment, where showFragment records
 * currentFragment. For every scene except PEACOCK_SIGN_UP, applyAuthScene then sets header height,
 * background alpha and header text. Header height is the main shared state (currentDisplayState,
 * savedDisplayState and the computed heights, with 1 meaning collapsed), and the layout listener
 * collapses it while the soft keyboard is visible. Success scenes go through
 * connectPeacockAccount, whose handler shows either a further sign-up scene or the success screen,
 * while external sign-ins report back through onActivityResult.
 */
package com.cylara.commonui.components.ui.authentication.view;

import static com.cylara.commonui.components.ui.authentication.helper.AuthAction.SIGN_UP_EMAIL;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.AUTH_WITH_APPLE_EMAIL_CONFIRMATION;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.AUTH_WITH_APPLE_EMAIL_SIGN_IN_CONFIRMATION;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.AUTH_WITH_FACEBOOK_EMAIL_CONFIRMATION;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.AUTH_WITH_FACEBOOK_EMAIL_SIGN_IN_CONFIRMATION;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.AUTH_WITH_GOOGLE_EMAIL_CONFIRMATION;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.AUTH_WITH_GOOGLE_EMAIL_SIGN_IN_CONFIRMATION;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.PEACOCK_SIGNED_UP;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.PEACOCK_SIGN_UP;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.SIGN_IN_WITH_EMAIL;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.SIGN_UP;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.SIGN_UP_WITH_EMAIL;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.SIGN_UP_WITH_EMAIL_TWO_PAGE;
import static com.cylara.commonui.components.ui.authentication.helper.AuthScene.TV_PROVIDER_LINKED;

import app.resources3.DimenIds;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;
import app.resources3.StringResources;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.cylara.authentication.managers.AuthManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.base.activity.BaseBindingActivity;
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
import com.cylara.commonui.components.ui.authentication.helper.AuthAction;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.commonui.components.ui.authentication.helper.FormFocusState;
import com.cylara.commonui.components.ui.authentication.helper.NBCScrollView;
import com.cylara.commonui.components.ui.authentication.helper.PeacockHandler;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.spannabletextview.AgreementSpannableTextView;
import com.cylara.commonui.widgets.spannabletextview.PeacockAgreementSpannableTextView;
import com.cylara.cpc.core.utils.IDMResponseDecrypter;
import com.cylara.logic.model.AuthMessage;

import app.auth.guard.InitializationState;

import app.logging.Log2;

import app.binding5.AuthScreenBinding;

import app.core.manager.LaunchDarklyManager2;

import app.config5.AnimationHelper;
import app.config5.ScreenUtils;
import app.config5.MainThreadRunner;

import app.cta.SettingsActions;

import app.device3.PlayServicesUtils;

import logging.ErrorLogger;

import com.cylara.commonui.utils.KeyboardUtils;

/**
 * This Activity is responsible for user authentication and registration.
 * Authentication scenes displayed by this activity:
 * - Sign Up
 * - Sign Up With Email
 * - Sign Up With Email Confirmation
 * - Sign In With Email
 * - Sign Up Error (All sorts of errors, bad request, general errors and credential errors)
 * - Sign Up Success
 * - Auth with Facebook
 * - Auth with Facebook error (Auth against facebook errors like auth errors, no profile found and more)
 * - Auth with Facebook Success
 */
public class AuthActivity extends BaseBindingActivity<AuthScreenBinding, AuthViewModel> implements AuthView,
    AgreementSpannableTextView.AgreementCallback, PeacockAgreementSpannableTextView.PeacockAgreementCallback,
    SignUpWithEmailFragment.SignUpWithEmailCallbacks {
    private static final String TAG = "AuthActivity";
    /**
     * Result code set by finishWithResult when the flow was started from FORK_SCREEN; it is public
     * so the calling screen can compare the returned result against it.
     */
    public static final int AUTH_PEACOCK_SIGN_UP_REQUESTED = 1499;
    /**
     * Request code for the Google sign-in intent started in displayGoogleAuthenticationPopup;
     * onActivityResult routes a result carrying it to handleGoogleSignInResult.
     */
    private static final int SIGN_IN_REQUEST = 101;
    /**
     * Request code passed to viewModel.showAuthStep by triggerAppleSignIn; a result that comes
     * back with it is read by handleIdToken.
     */
    public static final int SIGN_IN_APPLE_REQUEST = 1021;
    /**
     * Result code set by finishWithResult when the flow was started from ONBOARDING or
     * NOT_IN_PACKAGE.
     */
    public static final int RC_ONBOARDING_INTERUPTION = 20;

    // Fragments
    private IdentityFragment<?> currentFragment;
    /**
     * Scene fragments are kept in fields so that the display method that creates one and
     * showFragment, which hands it to the view model, work on the same instance; each field is
     * replaced with a new fragment when its scene is built again.
     */
    private SignUpFragment signUpFragment;
    private SignUpWithEmailFragment signUpWithEmailFragment;
    private SignUpWithEmailFragment signUpWithEmailTwoPageFragment;
    private PeacockSignUpFragment peacockSignUpFragment;
    private SignInWithEmailFragment signInWithEmailFragment;
    private AuthSuccessFragment authSuccessFragment;
    private SocialSignUpConfirmFragment socialSignUpConfirmFragment;
    private SocialSignInConfirmFragment socialSignInConfirmFragment;
    private AuthErrorFragment authErrorFragment;
    private AuthTVProviderLinkedFragment tvProviderLinkedFragment;

    /**
     * The toolbar's up button as found by findBackButton; while it is null, handleKeyShortcut
     * returns false and no focus shortcuts apply.
     */
    private View backButton;

    /**
     * Header heights in pixels. These defaults are replaced in onCreate by getHeaderHeight, and
     * the separate value 1 is used throughout as a collapsed state that also hides the toolbar.
     */
    private int headerSmallHeight = 230;
    private int headerMediumHeight = 260;
    private int headerLargeHeight = 385;
    /**
     * Height the header was last animated to, used as the start of the next animation. It takes
     * the default 230 at construction, because field initializers run before onCreate recomputes
     * headerSmallHeight.
     */
    private int currentDisplayState = headerSmallHeight;
    /**
     * Header height remembered when the keyboard appears, so setKeyboardShown can animate back to
     * it when the keyboard hides.
     */
    private int savedDisplayState = 0;
    /**
     * Smallest scroll height seen so far by scrollToFocusedField; 0 means nothing has been
     * measured yet.
     */
    private int maxScrollHeight = 0;
    /**
     * Last keyboard visibility detected by the layout listener; comparing against it makes the
     * header change only on a transition, not on every layout pass.
     */
    boolean isKeyboardShown = false;

    /**
     * Reapplied by displayFragment and at the end of the sign-up animation, so the close icon,
     * hidden title and close description are set again after each scene change; it does nothing
     * while there is no action bar.
     */
    private void configureActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeActionContentDescription(StringResources.accessibility_close);
            getSupportActionBar().setHomeAsUpIndicator(DrawableIds.ic_close_video);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Log2.debug(TAG, "[onCreate] savedInstanceState: %s", savedInstanceState);
        super.onCreate(savedInstanceState);

        // When the initialization check reports false the method returns here, so the header
        // heights keep their field defaults and the scroll view stays focusable.
        if (!InitializationState.INSTANCE.restartIfUninitialized(this)) {
            return;
        }

        // Each height is the screen height scaled by a fraction read from resources, so the three
        // header sizes follow the device's screen size.
        headerSmallHeight = getHeaderHeight(DimenIds.header_small);
        headerMediumHeight = getHeaderHeight(DimenIds.header_medium);
        headerLargeHeight = getHeaderHeight(DimenIds.header_large);

        // The scroll view is kept out of the focus order so key focus lands on the toolbar button
        // and form fields that handleKeyShortcut moves between.
        getBinding().scrollView.setFocusable(false);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        Log2.debug(TAG, "[onPostCreate] savedInstanceState: %s,", savedInstanceState);
        super.onPostCreate(savedInstanceState);
        // Order matters here: the saved scene is restored first, then the toolbar must be the
        // action bar before findBackButton can locate its up button, and the keyboard listener is
        // attached last.
        restoreAuthScene(savedInstanceState);
        setupToolbar();
        observeLayoutChanges();
    }

    @Override
    protected Class<AuthViewModel> getViewModelClass() {
        return AuthViewModel.class;
    }

    @Override
    protected void onViewModelReady() {
        // Each stream is subscribed once the view model exists, and the disposables are tracked by
        // the view model, which the base activity clears. Errors are only logged, so a failing
        // handler does not end the stream.
        viewModel.getDisposables2().add(viewModel.getSceneFlow().asObservable()
            .subscribe(this::changeAuthScene, ErrorLogger::logError));

        viewModel.getDisposables2().add(viewModel.getActionFlow().asObservable()
            .subscribe(this::handleAuthAction, ErrorLogger::logError));

        viewModel.getDisposables2().add(viewModel.getFormFocusFlow().asObservable()
            .subscribe(this::maybeScrollToFormField, ErrorLogger::logError));

        // Each boolean from the click stream is passed to maybeHideKeyboard as whether the
        // keyboard is currently up.
        viewModel.getDisposables2().add(viewModel.getClickFlow().asObservable()
            .subscribe(this::maybeHideKeyboard, ErrorLogger::logError));
    }

    @Override
    public int getLayoutId() {
        return ResourceIds2.auth_activity;
    }

    @Override
    protected void onStop() {
        Log2.debug(TAG, "[onStop] no args");
        super.onStop();
        // The shared auth manager is stopped here, resumed in onResume and released in onDestroy;
        // each call is skipped when NBCAuthManager holds no manager.
        if (NBCAuthManager.getInstance().getAuthManager() != null) {
            NBCAuthManager.getInstance().getAuthManager().stop();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onResume() {
        Log2.debug(TAG, "[onResume] no args");
        super.onResume();

        if (NBCAuthManager.getInstance().getAuthManager() != null) {
            NBCAuthManager.getInstance().getAuthManager().resume();
        }
    }

    /**
     * The agreement text link callbacks below each open one settings page through SettingsActions,
     * using this activity as the context.
     */
    @Override
    public void onThirdLinkClick() {
        SettingsActions.openVideoViewingPolicy(AuthActivity.this);
    }

    /**
     * Skipping builds the success fragment with the second flag false, records the skip, and shows
     * PEACOCK_SIGN_UP_SKIP with the large header. showFragment then passes authSuccessFragment to
     * showAuthSuccessScreen, so the fragment has to exist before displayFragment runs.
     */
    @Override
    public void onSkipClicked() {
        showPeacockSignUpSkip();
        viewModel.getAnalytics().trackSkip("Skip");
        displayFragment(AuthScene.PEACOCK_SIGN_UP_SKIP, headerLargeHeight);
    }

    private void showPeacockSignUpSkip() {
        initAuthSuccessScene(false);
    }

    @Override
    public void onFirstLinkClick() {
        SettingsActions.openTermsOfServiceDetail(AuthActivity.this);
    }

    @Override
    public void onSecondLinkClick() {
        SettingsActions.openPrivacyPolicy(AuthActivity.this);
    }

    @Override
    public void onFirstLinkClick2() {
        SettingsActions.openAccessibilityLink(AuthActivity.this);
    }

    @Override
    public void onSecondLinkClick2() {
        SettingsActions.openPrivacyPolicyPage(AuthActivity.this);
    }

    @Override
    protected void onDestroy() {
        Log2.debug(TAG, "[onDestroy] no args");
        super.onDestroy();
        if (NBCAuthManager.getInstance().getAuthManager() != null) {
            NBCAuthManager.getInstance().getAuthManager().release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Shortcuts are only checked while a scene fragment is set; a handled shortcut consumes
        // the event and skips both the log line and the default key handling.
        if (currentFragment != null && handleKeyShortcut(keyCode, event.getMetaState())) {
            return true;
        }

        Log2.debug(TAG, "[onKeyDown] keycode: %s, event: %s", keyCode, event);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Moves key focus between the toolbar's back button and the current fragment's first field.
     * Example: with focus on the first field, DPAD_UP hides an open keyboard and focuses the back
     * button; from the back button, DPAD_DOWN or Tab returns focus to the field. The result is
     * what requestFocus returned, so a move that fails falls through to normal key handling.
     */
    private boolean handleKeyShortcut(int keyCode, int metaState) {
        if (backButton == null) {
            return false;
        }

        // Move focus to back arrow and hide keyboard
        if (isSubmitKey(keyCode, metaState) && currentFragment.getInitialFocusView().hasFocus()) {
            maybeHideKeyboard(isKeyboardShown);
            return backButton.requestFocus();
        }

        // Move key focus to first field
        if (isNextFocusKey(keyCode, metaState) && backButton.hasFocus()) {
            return currentFragment.getInitialFocusView().requestFocus();
        }

        return false;
    }

    /**
     * Takes the visibility as a parameter so it serves both the click stream and
     * handleKeyShortcut; when the value is false nothing happens.
     */
    private void maybeHideKeyboard(boolean isKeyboardShown) {
        if (isKeyboardShown) {
            KeyboardUtils.hideKeyboard(this);
        }
    }

    /**
     * Matches DPAD_UP, or Tab whose meta state is exactly SHIFT_ON plus SHIFT_LEFT_ON. Tab with
     * right shift carries SHIFT_RIGHT_ON instead, and any extra modifier changes the state, so
     * neither matches.
     */
    private boolean isSubmitKey(int keyCode, int metaState) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP
            || (keyCode == KeyEvent.KEYCODE_TAB
            && metaState == (KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON));
    }

    /**
     * The complement for Tab: any Tab whose meta state is not exactly left-shift counts as next,
     * including plain Tab and right-shift Tab; DPAD_DOWN counts as well.
     */
    private boolean isNextFocusKey(int keyCode, int metaState) {
        return keyCode == KeyEvent.KEYCODE_DPAD_DOWN
            || (keyCode == KeyEvent.KEYCODE_TAB
            && metaState != (KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that restoreAuthScene reads, so the two strings have to stay
        // equal; the scene enum is written as a Serializable.
        outState.putSerializable("currentAuthScene", viewModel.getCurrentScene());
    }

    // Auth Results

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are dispatched by request code alone; resultCode only reaches the auth manager,
        // while the Google and Apple handlers read the returned intent whatever the result code
        // was.
        switch (requestCode) {
            case SIGN_IN_REQUEST:
                handleGoogleSignInResult(data);
                break;
            case SIGN_IN_APPLE_REQUEST:
                handleIdToken(data);
                break;
            default:
                // Facebook login callbacks
                if (requestCode == 64206) {
                    handleAuthManagerResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    private void handleAuthManagerResult(int requestCode, int resultCode, Intent data) {
        // Relies on NBCAuthManager holding a manager at this point, since the result is forwarded
        // without the null check the lifecycle methods use.
        NBCAuthManager.getInstance().getAuthManager().handleActivityResult(requestCode, resultCode, data);
    }

    // Initialization

    private void restoreAuthScene(Bundle savedInstanceState) {
        // A saved scene becomes the requested destination and the view model is moved to its reset
        // scene; ensureInitialScene then pushes that destination. Without saved state, whatever
        // destination is already in the view model's auth data is used.
        if (savedInstanceState != null && savedInstanceState.get("currentAuthScene") != null) {
            viewModel.getAuthData().setDestination((AuthScene) savedInstanceState.get("currentAuthScene"));
            viewModel.switchToResetScene();
        }
        ensureInitialScene();
    }

    private void setupToolbar() {
        Log2.debug(TAG, "[configureToolbar] no args");
        // The toolbar becomes the action bar, configureActionBar turns on its up button, and only
        // after that can findBackButton find it; the button then gets the selectable item
        // background so key focus on it shows.
        setSupportActionBar(getBinding().toolbar);
        configureActionBar();
        backButton = findBackButton();
        if (backButton != null) {
            backButton.setBackgroundResource(DrawableIds.selectable_item_background);
        }
    }

    /**
     * Scans the toolbar's children in order and returns the first AppCompatImageButton; returns
     * null when the toolbar has none.
     */
    private View findBackButton() {
        Log2.debug(TAG, "[getBackButton] #no args");
        ViewGroup toolbar = getBinding().toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof AppCompatImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }

    private void observeLayoutChanges() {
        final View root = getBinding().getRoot();
        // The listener runs on every global layout pass of the root and is not removed here, so
        // the check it calls has to stay cheap and act only on changes.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> onKeyboardVisibilityChanged(root));
    }

    /**
     * Infers the soft keyboard from how much of the root view's height lies below the visible
     * window frame. Example: root height 2000 and visible bottom 1200 leave 800, above the 300
     * threshold (15%), so the keyboard counts as shown; a strip of 100 stays below the threshold
     * and counts as hidden.
     */
    private void onKeyboardVisibilityChanged(View contentView) {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int screenHeight = contentView.getRootView().getHeight();

        int keypadHeight = screenHeight - r.bottom;
        if (keypadHeight > screenHeight * 0.15) {
            // The flag guards both branches so setKeyboardShown runs once per transition rather
            // than on each layout pass.
            if (!isKeyboardShown) {
                isKeyboardShown = true;
                setKeyboardShown(true);
            }
        } else {
            if (isKeyboardShown) {
                isKeyboardShown = false;
                setKeyboardShown(false);
            }
        }
    }

    /**
     * Showing saves the current height and collapses the header to 1; hiding restores the saved
     * height. Example: header at 520, keyboard up saves 520 and animates to 1, keyboard down
     * animates back from 1 to 520.
     */
    private void setKeyboardShown(boolean shown) {
        if (shown) {
            savedDisplayState = this.currentDisplayState;
        }
        int height = shown ? 1 : savedDisplayState;
        setHeaderState(height);
    }

    /**
     * When no destination was requested, SIGN_UP is set first; the destination is then set as
     * well, and a null scene that reaches changeAuthScene is ignored there.
     */
    private void ensureInitialScene() {
        if (viewModel.getAuthData().getDestination() == null) {
            viewModel.setAuthScene(AuthScene.SIGN_UP);
        }
        viewModel.setAuthScene(viewModel.getAuthData().getDestination());
    }

    // NBC UI changes

    private void setHeaderState(int displayState) {
        // The small header and the collapsed value 1 use the clear background, fading the dim
        // overlay to 0 over 500 ms; any other height fades it to 1. The toolbar is hidden only at
        // 1.
        boolean useClearBackground = headerSmallHeight == displayState || displayState == 1;
        float targetAlpha;

        View dimOverlay = getBinding().dimOverlay;
        targetAlpha = useClearBackground ? 0 : 1;

        getBinding().toolbar.setVisibility(displayState == 1 ? View.INVISIBLE : View.VISIBLE);

        dimOverlay.animate()
            .alpha(targetAlpha)
            .setDuration(500)
            .start();

        // The header image animates over 500 ms while the background image jumps at once with
        // duration 0; both start from currentDisplayState, which is updated afterwards so the next
        // call animates from this height.
        AnimationHelper.animateHeight(getBinding().headerImage, currentDisplayState, displayState, 500);
        AnimationHelper.animateHeight(getBinding().backgroundImage, currentDisplayState, displayState, 0);
        currentDisplayState = displayState;
    }

    private void updateHeaderAlpha(int displayState) {
        // Uses the same clear-background rule as setHeaderState but sets the background image
        // alpha at once: 0.25 for the small or collapsed header, 0.5 for any other height.
        boolean useClearBackground = headerSmallHeight == displayState || displayState == 1;
        float targetAlpha;

        targetAlpha = useClearBackground ? 0.25f : 0.5f;
        getBinding().backgroundImage.setAlpha(targetAlpha);
    }

    // Display scene

    private void displayFragment(final AuthScene authScene, final int headerHeight) {
        Log2.debug(TAG, "[displayFragment] #authScene: %s, headerHeight: %s", authScene.name(), headerHeight);
        // showFragment returns true only for PEACOCK_SIGN_UP, whose animation listener applies the
        // scene itself; for every other scene the action bar is reapplied and applyAuthScene is
        // handed to MainThreadRunner.
        if (!showFragment(authScene)) {
            configureActionBar();
            MainThreadRunner.runOnMainThread(() -> applyAuthSceneDelayed(authScene, headerHeight));
        }
    }

    private void applyAuthSceneDelayed(final AuthScene authScene, final int headerHeight) {
        applyAuthScene(authScene, headerHeight);
    }

    /**
     * Applies the scene's header in a fixed order: height and dim overlay, background alpha, title
     * and subtitle text, then the scroll position reset to the top.
     */
    private void applyAuthScene(final AuthScene authScene, final int headerHeight) {
        setHeaderState(headerHeight);
        updateHeaderAlpha(headerHeight);
        changeHeaderMessages(authScene);
        scrollToTop();
    }

    // Change scene

    private void changeAuthScene(final AuthScene authScene) {
        // A null scene is ignored, and so is any scene without a case below, since the switch has
        // no default branch.
        if (authScene == null) {
            return;
        }

        Log2.debug(TAG, "[changeAuthScene] authScene: %s", authScene.name());

        switch (authScene) {
            case SIGN_UP:
                displaySignUpScene();
                break;
            case SIGN_UP_WITH_EMAIL:
            case SIGN_UP_WITH_EMAIL_FIRST_PAGE:
                displaySignUpWithEmailScene(authScene);
                break;
            case SIGN_UP_WITH_EMAIL_TWO_PAGE:
                displaySignUpWithEmailSceneTwoPage();
                break;
            case SIGN_IN_WITH_EMAIL:
                displaySignInWithEmailScene();
                break;
            case PEACOCK_SIGNED_UP:
                displayPeacockSignedScene();
                break;
            // Sign up errors
            case SIGN_UP_ERROR_BAD_REQUEST:
            case AUTH_WITH_GOOGLE_ERROR_BAD_REQUEST:
            case AUTH_WITH_FACEBOOK_ERROR_BAD_REQUEST:
            case AUTH_WITH_FACEBOOK_CANCEL:
            case AUTH_WITH_FACEBOOK_CONNECTION_FAILED:
            case AUTH_WITH_FACEBOOK_NO_EMAIL_ERROR:
            case AUTH_WITH_GOOGLE_ERROR_NOT_FOUND:
            case AUTH_WITH_FACEBOOK_ERROR_NOT_FOUND:
            case AUTH_WITH_GOOGLE_ERROR_UNAUTHORIZED:
            case AUTH_WITH_FACEBOOK_ERROR_UNAUTHORIZED:
            case SIGN_UP_ERROR_GENERAL:
            case AUTH_WITH_GOOGLE_ERROR_INTERNAL_ERROR:
            case AUTH_WITH_FACEBOOK_ERROR_INTERNAL_ERROR:
            case SIGN_UP_ERROR_FORBIDDEN:
            case SIGN_UP_ERROR_CONFLICT:
            case AUTH_WITH_GOOGLE_ERROR_CONFLICT:
            case AUTH_WITH_GOOGLE_ERROR_FORBIDDEN:
            case AUTH_WITH_FACEBOOK_ERROR_CONFLICT:
            case AUTH_WITH_FACEBOOK_ERROR_FORBIDDEN:
            case AUTH_WITH_APPLE_EMAIL_ERROR_CONFLICT:
            case AUTH_WITH_APPLE_ID_ERROR_CONFLICT:
                // Every error scene takes this path; showFragment maps the scene to an
                // AuthMessage.AuthType. Example: AUTH_WITH_GOOGLE_ERROR_FORBIDDEN maps to
                // CONFLICT, while only SIGN_UP_ERROR_FORBIDDEN maps to EMAIL_TOKEN.
                displayAuthErrorScene(authScene);
                break;
            case AUTH_WITH_GOOGLE:
                displayGoogleAuthenticationPopup();
                break;
            case AUTH_WITH_GOOGLE_EMAIL_SIGN_IN_CONFIRMATION:
                displayGoogleEmailSignInConfirmationScene();
                break;
            case AUTH_WITH_GOOGLE_EMAIL_CONFIRMATION:
                displayGoogleEmailConfirmationScene();
                break;
            case AUTH_WITH_APPLE_EMAIL_SIGN_IN_CONFIRMATION:
                displayAppleEmailSignInConfirmationScene();
                break;
            case AUTH_WITH_APPLE_EMAIL_CONFIRMATION:
                displayAppleEmailConfirmationScene();
                break;
            case AUTH_WITH_FACEBOOK_EMAIL_SIGN_IN_CONFIRMATION:
                displayFacebookEmailSignInConfirmationScene();
                break;
            case AUTH_WITH_FACEBOOK_EMAIL_CONFIRMATION:
                displayFacebookEmailConfirmationScene();
                break;
            case AUTH_WITH_FACEBOOK:
                startFacebookAuth();
                break;
            // Auth Success
            case SIGN_IN_SUCCESS:
            case SIGN_UP_SUCCESS:
            case AUTH_WITH_FACEBOOK_SUCCESS:
            case AUTH_WITH_APPLE_SUCCESS:
            case AUTH_WITH_GOOGLE_SUCCESS:
                // Success scenes are not displayed here; connectPeacockAccount runs first and its
                // handler chooses between the further sign-up scene and the success scene.
                handleAuthSuccess(authScene);
                break;
            case TV_PROVIDER_LINKED:
                displayTvProviderLinkedScene();
                break;

        }
    }

    // Scene display

    private void displaySignUpScene() {
        Log2.debug(TAG, "[displaySignUpScene] #no args");
        // The sign-up fragment is built before displayFragment because showFragment's SIGN_UP case
        // passes signUpFragment to the view model; it also supplies the email button the email
        // sign-up scenes animate from.
        signUpFragment = new SignUpFragment();
        displayFragment(SIGN_UP, headerMediumHeight);

        // The event name follows the same shouldShowPeacockOffer check that getHeaderMessage uses
        // when picking the subtitle.
        if (viewModel.shouldShowPeacockOffer()) {
            viewModel.getAnalytics().trackEvent("Sign Up Mandatory");
        } else {
            viewModel.getAnalytics().trackEvent("Registration");
        }
    }

    private void displaySignUpWithEmailScene(AuthScene authScene) {
        Log2.debug(TAG, "[displaySignUpWithEmailScene] #authScene: %s", authScene.name());
        // Serves both the single-page and first-page email scenes; their fragment is built later,
        // inside showFragment.
        displayFragment(authScene, headerSmallHeight);
        viewModel.getAnalytics().trackSignUp();
    }

    private void displaySignUpWithEmailSceneTwoPage() {
        Log2.debug(TAG, "[displaySignUpWithEmailSceneTwoPage] #no args");
        // The two-page fragment is also built inside showFragment, right after the user data
        // entered so far is captured.
        displayFragment(SIGN_UP_WITH_EMAIL_TWO_PAGE, headerSmallHeight);
        viewModel.getAnalytics().trackEvent("Sign Up");
    }

    private void displaySignInWithEmailScene() {
        Log2.debug(TAG, "[displaySignInWithEmailScene] #no args;");
        // A new fragment is created on each display, so showFragment hands the view model a fresh
        // sign-in form every time.
        initSignInWithEmailFragment();
        displayFragment(SIGN_IN_WITH_EMAIL, headerSmallHeight);
        viewModel.getAnalytics().signIn();
    }

    private void displayGoogleEmailSignInConfirmationScene() {
        Log2.debug(TAG, "[displayGoogleEmailSignInConfirmationScene] #no args;");
        initGoogleEmailSignInConfirmationScene();
        displayFragment(AUTH_WITH_GOOGLE_EMAIL_SIGN_IN_CONFIRMATION, headerSmallHeight);
    }

    private void displayGoogleEmailConfirmationScene() {
        Log2.debug(TAG, "[displayGoogleEmailConfirmationScene] #no args;");
        initGoogleEmailConfirmationScene();
        displayFragment(AUTH_WITH_GOOGLE_EMAIL_CONFIRMATION, headerSmallHeight);
        viewModel.getAnalytics().trackEvent("Accept Terms");
    }

    private void displayAppleEmailSignInConfirmationScene() {
        Log2.debug(TAG, "[displayAppleEmailSignInConfirmationScene] #no args;");
        initAppleEmailSignInConfirmationScene();
        displayFragment(AUTH_WITH_APPLE_EMAIL_SIGN_IN_CONFIRMATION, headerSmallHeight);
    }

    private void displayAppleEmailConfirmationScene() {
        Log2.debug(TAG, "[displayAppleEmailConfirmationScene] #no args;");
        initAppleEmailConfirmationScene();
        displayFragment(AUTH_WITH_APPLE_EMAIL_CONFIRMATION, headerSmallHeight);
        viewModel.getAnalytics().trackEvent("Accept Terms");
    }

    private void displayFacebookEmailSignInConfirmationScene() {
        Log2.debug(TAG, "[displayFacebookEmailSignInConfirmationScene] #no args;");
        initSocialSignUpScene();
        displayFragment(AUTH_WITH_FACEBOOK_EMAIL_SIGN_IN_CONFIRMATION, headerSmallHeight);
        viewModel.getAnalytics().trackEvent("Accept Terms");
    }

    private void displayFacebookEmailConfirmationScene() {
        Log2.debug(TAG, "[displayFacebookEmailConfirmationScene] #no args;");
        initSocialSignUpScene();
        displayFragment(AUTH_WITH_FACEBOOK_EMAIL_CONFIRMATION, headerSmallHeight);
        viewModel.getAnalytics().trackEvent("Accept Terms");
    }

    private void displayAuthErrorScene(AuthScene authScene) {
        Log2.debug(TAG, "[displayAuthErrorScene] #authScene: %s", authScene.name());
        displayFragment(authScene, headerSmallHeight);
    }

    private void displayAuthSuccessScene(AuthScene authScene, boolean showPeacockSuccess) {
        Log2.debug(TAG, "[displayAuthSuccessScene] #isComingFromOnboarding: %s, authScene: %s, showPeacockSuccess: %s", viewModel.isOnboardingFlow(), authScene.name(), showPeacockSuccess);
        // In the onboarding flow no success screen appears and the activity finishes with the
        // result finishWithResult chooses. Otherwise the success fragment is built first, since
        // showFragment passes authSuccessFragment to the view model.
        if (viewModel.isOnboardingFlow()) {
            finishWithResult();
        } else {
            initAuthSuccessScene(showPeacockSuccess);
            displayFragment(authScene, headerLargeHeight);
        }
    }

    private void displayTvProviderLinkedScene() {
        Log2.debug(TAG, "[displayTvProviderLinkedScene] #no args;");
        // Built before display for the same reason: showFragment's TV_PROVIDER_LINKED case passes
        // tvProviderLinkedFragment to the view model.
        initTvProviderLinkedFragment();
        displayFragment(TV_PROVIDER_LINKED, headerLargeHeight);
    }

    // Init scene

    private void initSignInWithEmailFragment() {
        signInWithEmailFragment = new SignInWithEmailFragment();
    }

    private void initSignUpWithEmailFragment() {
        signUpWithEmailFragment = new SignUpWithEmailFragment();
    }

    private void initSignUpWithEmailTwoPageFragment() {
        signUpWithEmailTwoPageFragment = new SignUpWithEmailFragment(true);
    }

    private void initSocialSignUpScene() {
        AuthAction authAction = SIGN_UP_EMAIL;
        viewModel.getFacebookHandler();
        throw null;
    }

    private void initGoogleEmailConfirmationScene() {
        AuthAction authAction = SIGN_UP_EMAIL;
        viewModel.getGoogleHandler();
        throw null;
    }

    private void initGoogleEmailSignInConfirmationScene() {
        AuthAction authAction = SIGN_UP_EMAIL;
        viewModel.getGoogleHandler();
        throw null;
    }

    private void initAppleEmailConfirmationScene() {
        Log2.debug(TAG, "[initAppleEmailConfirmationScene] #no args;");
        AuthAction authAction = SIGN_UP_EMAIL;
        viewModel.getAppleHandler();
        throw null;
    }

    private void initAppleEmailSignInConfirmationScene() {
        Log2.debug(TAG, "[initAppleEmailSignInConfirmationScene] #no args;");
        AuthAction authAction = SIGN_UP_EMAIL;
        viewModel.getAppleHandler();
        throw null;
    }

    private void initAuthErrorScene(AuthMessage.AuthType authType) {
        Log2.debug(TAG, "[initAuthErrorScene] AuthMessage.AuthType: %s", authType);
        // Replaces authErrorFragment; showFragment calls this right before showAuthErrorScreen, so
        // each error display gets a fragment built with its own type.
        authErrorFragment = AuthErrorFragment.newInstance(authType);
    }

    private void initAuthSuccessScene(boolean showPeacockSuccess) {
        // The first flag comes from shouldShowPeacockSuccess; the second comes from the caller:
        // true for PEACOCK_SIGNED_UP, the handler's accountCreated value on success, or false when
        // skipping.
        authSuccessFragment = AuthSuccessFragment.newInstance(shouldShowPeacockSuccess(), showPeacockSuccess);
    }

    private void initTvProviderLinkedFragment() {
        tvProviderLinkedFragment = new AuthTVProviderLinkedFragment();
    }

    // Peacock

    private void displayPeacockSignUp() {
        Log2.debug(TAG, "[displayPeacockSignUp] #no args;");
        Log2.debug(TAG, "[displayPeacockSignUp] #no args;");
        // The fragment is built first because showFragment passes it to
        // navigateToPeacockSignUpScreen; header height 1 collapses the header and hides the
        // toolbar for this scene.
        initPeacockSignUpFragment();
        displayFragment(PEACOCK_SIGN_UP, 1);
        viewModel.getAnalytics().trackPeacockCreation("Peacock Account Creation");
    }

    private void displayPeacockSignedScene() {
        Log2.debug(TAG, "[displayPeacockSignedScene] #no args");
        // Goes through showFragment's PEACOCK_SIGNED_UP case, which builds its own success
        // fragment with the second flag set to true.
        displayFragment(PEACOCK_SIGNED_UP, headerMediumHeight);
    }

    private void initPeacockSignUpFragment() {
        // The new fragment is told whether the view model reports saved credentials.
        peacockSignUpFragment = PeacockSignUpFragment.newInstance(viewModel.hasSavedCredentials());
    }

    private void showPeacockSignUp(final AuthScene authScene) {
        Log2.debug(TAG, "[showPeacockSignUp] #authScene: %s", authScene.name());
        // The transition animates from the current fragment's success button, so both must exist.
        // Without them nothing is shown, yet showFragment still sets currentFragment and returns
        // true, so applyAuthScene does not run for this scene.
        if (currentFragment != null && currentFragment.getSuccessButton() != null) {
            viewModel.navigateToPeacockSignUpScreen(authScene, peacockSignUpFragment, currentFragment,
                currentFragment.getSuccessButton(), new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // When the animation ends the action bar is restored and the scene is
                        // applied with the collapsed height 1, doing here what displayFragment
                        // does for other scenes.
                        configureActionBar();
                        applyAuthScene(authScene, 1);
                    }
                });
        }
    }

    private View getSignUpWithEmailButton() {
        // Null until displaySignUpScene has created the sign-up fragment; the view model then
        // receives a null anchor view.
        return signUpFragment != null ? signUpFragment.getSignUpWithEmailButton() : null;
    }

    /**
     * Hands the scene's fragment to the view model or router and records it as currentFragment,
     * which the key shortcuts and form scrolling read. The email sign-up and error fragments are
     * built here; the sign-up, sign-in, success and TV-provider fragments are built by the display
     * methods before they call in.
     */
    private boolean showFragment(AuthScene authScene) {
        if (authScene == null) {
            return false;
        }

        Log2.debug(TAG, "[showFragment] #authScene: %s", authScene.name());

        switch (authScene) {
            case SIGN_UP:
                viewModel.setUpInputFields(signUpFragment);
                currentFragment = signUpFragment;
                break;
            case SIGN_UP_WITH_EMAIL_FIRST_PAGE:
            case SIGN_UP_WITH_EMAIL:
                initSignUpWithEmailFragment();
                // Both email sign-up scenes animate from the sign-up screen's email button when
                // signUpFragment exists. It is created only in displaySignUpScene.
                viewModel.openSignUpWithEmail(signUpWithEmailFragment, getSignUpWithEmailButton());
                currentFragment = signUpWithEmailFragment;
                break;
            case SIGN_UP_WITH_EMAIL_TWO_PAGE:
                // The user data is captured before the two-page fragment replaces the first page;
                // onBackPressed later puts it back into the fields with pushUserDataToFields.
                viewModel.captureUserData();
                initSignUpWithEmailTwoPageFragment();
                viewModel.openSignUpWithEmail(signUpWithEmailTwoPageFragment, getSignUpWithEmailButton());
                currentFragment = signUpWithEmailTwoPageFragment;
                break;
            case SIGN_IN_WITH_EMAIL:
                viewModel.openSignInWithEmail(signInWithEmailFragment);
                currentFragment = signInWithEmailFragment;
                break;
            case PEACOCK_SIGN_UP:
                showPeacockSignUp(authScene);
                currentFragment = peacockSignUpFragment;
                return true;
            case AUTH_WITH_GOOGLE:
                displayGoogleAuthenticationPopup();
                break;
            case AUTH_WITH_FACEBOOK:
                startFacebookAuth();
                break;
            case PEACOCK_SIGNED_UP:
                // Builds a success fragment with the second flag true and opens it through the
                // router, not through showAuthSuccessScreen as the other success scenes do.
                initAuthSuccessScene(true);
                viewModel.getRouter().showAuthSuccess(authSuccessFragment);
                currentFragment = authSuccessFragment;
                break;
            case AUTH_WITH_GOOGLE_EMAIL_SIGN_IN_CONFIRMATION:
            case AUTH_WITH_APPLE_EMAIL_SIGN_IN_CONFIRMATION:
            case AUTH_WITH_FACEBOOK_EMAIL_SIGN_IN_CONFIRMATION:
                viewModel.openSocialSignIn(socialSignInConfirmFragment);
                currentFragment = socialSignInConfirmFragment;
                break;
            case AUTH_WITH_GOOGLE_EMAIL_CONFIRMATION:
            case AUTH_WITH_APPLE_EMAIL_CONFIRMATION:
            case AUTH_WITH_FACEBOOK_EMAIL_CONFIRMATION:
                viewModel.openSocialSignUp(socialSignUpConfirmFragment);
                currentFragment = socialSignUpConfirmFragment;
                break;
            case AUTH_WITH_FACEBOOK_CANCEL:
                initAuthErrorScene(AuthMessage.AuthType.FB_AUTH_CANCEL);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case AUTH_WITH_FACEBOOK_CONNECTION_FAILED:
                initAuthErrorScene(AuthMessage.AuthType.CONNECTION_FAILED);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case SIGN_UP_ERROR_BAD_REQUEST:
            case AUTH_WITH_GOOGLE_ERROR_BAD_REQUEST:
            case AUTH_WITH_FACEBOOK_ERROR_BAD_REQUEST:
                initAuthErrorScene(AuthMessage.AuthType.BAD_REQUEST);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case AUTH_WITH_FACEBOOK_NO_EMAIL_ERROR:
                initAuthErrorScene(AuthMessage.AuthType.FB_PHONE_NUMBER_ASSOCIATED);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case AUTH_WITH_GOOGLE_ERROR_NOT_FOUND:
            case AUTH_WITH_FACEBOOK_ERROR_NOT_FOUND:
                initAuthErrorScene(AuthMessage.AuthType.USER_PROFILE_NOT_FOUND);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case AUTH_WITH_GOOGLE_ERROR_UNAUTHORIZED:
            case AUTH_WITH_FACEBOOK_ERROR_UNAUTHORIZED:
                initAuthErrorScene(AuthMessage.AuthType.UNAUTHORIZED);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case SIGN_UP_ERROR_GENERAL:
            case AUTH_WITH_GOOGLE_ERROR_INTERNAL_ERROR:
            case AUTH_WITH_FACEBOOK_ERROR_INTERNAL_ERROR:
                initAuthErrorScene(AuthMessage.AuthType.GENERAL_ERROR);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case SIGN_UP_ERROR_FORBIDDEN:
                initAuthErrorScene(AuthMessage.AuthType.EMAIL_TOKEN);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case SIGN_UP_ERROR_CONFLICT:
            case AUTH_WITH_GOOGLE_ERROR_CONFLICT:
            case AUTH_WITH_GOOGLE_ERROR_FORBIDDEN:
            case AUTH_WITH_FACEBOOK_ERROR_CONFLICT:
            case AUTH_WITH_FACEBOOK_ERROR_FORBIDDEN:
            case AUTH_WITH_APPLE_EMAIL_ERROR_CONFLICT:
                initAuthErrorScene(AuthMessage.AuthType.CONFLICT);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case TV_PROVIDER_LINKED:
                viewModel.openTvProviderLinked(tvProviderLinkedFragment);
                currentFragment = tvProviderLinkedFragment;
                break;
            case AUTH_WITH_APPLE_ID_ERROR_CONFLICT:
                initAuthErrorScene(AuthMessage.AuthType.APPLE_ID_ALREADY_USED);
                viewModel.showAuthErrorScreen(authErrorFragment);
                currentFragment = authErrorFragment;
                break;
            case SIGN_IN_SUCCESS:
            case PEACOCK_SIGN_UP_SKIP:
            case SIGN_UP_SUCCESS:
            case AUTH_WITH_FACEBOOK_SUCCESS:
            case AUTH_WITH_APPLE_SUCCESS:
            case AUTH_WITH_GOOGLE_SUCCESS:
                // These scenes reuse the authSuccessFragment already built by
                // initAuthSuccessScene, and currentFragment is left as it was.
                viewModel.showAuthSuccessScreen(authSuccessFragment);
                break;
        }
        // Every case except PEACOCK_SIGN_UP ends here, so displayFragment goes on to reapply the
        // action bar and the scene.
        return false;
    }

    // Header title and messages

    private void resetHeaderTitle() {
        // Title and message are cleared and removed from layout with GONE, while
        // resetHeaderSubtitle clears its text but leaves it VISIBLE.
        Log2.debug(TAG, "[resetHeaderTitle] #no args");
        getBinding().logoMessage.title.setText("");
        getBinding().logoMessage.title.setVisibility(View.GONE);
    }

    private void resetHeaderMessage() {
        Log2.debug(TAG, "[resetHeaderMessage] #no args");
        getBinding().logoMessage.message.setText("");
        getBinding().logoMessage.message.setVisibility(View.GONE);
    }

    private void resetHeaderSubtitle() {
        Log2.debug(TAG, "[resetHeaderSubtitle] #no args");
        getBinding().logoMessage.subtitle.setText("");
        getBinding().logoMessage.subtitle.setVisibility(View.VISIBLE);
    }

    private void setHeaderTitle(String message) {
        Log2.debug(TAG, "[setHeaderTitle] title: %s", message);
        getBinding().logoMessage.title.setText(message);
        getBinding().logoMessage.title.setVisibility(View.VISIBLE);
    }

    private void setHeaderSubtitle(String message) {
        Log2.debug(TAG, "[setHeaderSubtitle] subtitle: %s", message);
        getBinding().logoMessage.subtitle.setText(message);
        getBinding().logoMessage.subtitle.setVisibility(View.VISIBLE);
    }

    private void changeHeaderMessages(AuthScene authScene) {
        Log2.debug(TAG, "[changeHeaderMessagesForAuthScene] authScene: %s", authScene.name());
        // Only the title and message are reset for each scene; the subtitle keeps its earlier text
        // for any scene that reaches the default branch.
        resetHeaderTitle();
        resetHeaderMessage();

        // Cases are AuthScene ordinals
        switch (authScene.ordinal()) {
            // Because the cases are raw ordinals, reordering or inserting AuthScene constants
            // changes which header text each scene gets, so these numbers have to be kept in step
            // with the enum.
            case 0:
            case 1:
            case 2:
            case 3:
                final String upperTitle = viewModel.getAuthData().getVideo() != null
                    ? viewModel.getAuthData().getVideo().getBrandDisplayTitle()
                    .toUpperCase()
                    : null;
                // The subtitle text comes from getHeaderMessage, which varies with
                // shouldShowPeacockOffer, the identity-alt flag, the video type and the two-page
                // scene.
                setHeaderSubtitle(getHeaderMessage(authScene));
                break;
            case 4:
            case 10:
            case 12:
            case 13:
            case 17:
            case 22:
            case 37:
                setHeaderTitleAndSuccess();
                break;
            case 9:
                setHeaderSubtitle(getString(StringResources.identity_sign_in_nbcuniversal_profile));
                break;
            case 15:
            case 18:
            case 19:
            case 20:
            case 23:
            case 25:
            case 26:
            case 27:
            case 28:
            case 30:
                setHeaderSubtitle(getString(StringResources.idm_flow_almost_done));
                break;
            case 42:
                setHeaderTitle(getString(StringResources.auth_nbc_tv_provider_linked));
                resetHeaderSubtitle();
                break;
            case 39:
                setHeaderSubtitle(getString(StringResources.identity_apple_id_sign_up));
                break;
            default:
                break;
        }
    }

    private void setHeaderTitleAndSuccess() {
        handleOnboardingComplete();
        setHeaderTitle(getString(StringResources.auth_nbc_success));
        resetHeaderSubtitle();
        // After the success title, the subtitle shows the success text unless the view model
        // reports field errors, in which case it is set to an empty string.
        if (!viewModel.hasFieldErrors()) {
            setHeaderSubtitle(getString(StringResources.auth_nbc_login_succeed_sub_title));
        } else {
            setHeaderSubtitle("");
        }
    }

    // Focus management

    private void scrollToFocusedField(NBCScrollView scrollView, View focusedField) {
        int scrollViewHeight = scrollView.getScrollHeight();

        // Tracks the smallest scroll height seen. Example: a first call measuring 1500 sets 1500
        // with an extra offset of 0; a later 900 lowers it to 900 with offset 0; a call measuring
        // 1500 again adds an offset of 600.
        if (maxScrollHeight == 0) {
            maxScrollHeight = scrollViewHeight;
        } else if (maxScrollHeight > scrollViewHeight) {
            maxScrollHeight = scrollViewHeight;
        }
        // The target is the field's bottom plus the fragment's bottom margin plus how far the
        // current scroll height exceeds the smallest seen, and the scroll view moves there
        // horizontally at 0.
        int focusedValuePosition = focusedField.getBottom() + currentFragment.getBottomMargin() + (scrollViewHeight - maxScrollHeight);
        scrollView.smoothScrollTo(0, focusedValuePosition);
    }

    private void scrollToFormField(View view) {
        final NBCScrollView scrollView = getBinding().scrollView;
        // Deferred 300 ms on the scroll view's message queue, so the field position and scroll
        // height are read then rather than at the moment focus changed.
        scrollView.postDelayed(() -> scrollToFocusedField(scrollView, view), 300);
    }

    private void maybeScrollToFormField(FormFocusState state) {
        // Only focus-gained states scroll the form; a state reporting lost focus does nothing.
        if (state.isFocused()) {
            scrollToFormField(state.getView());
        }
    }

    // Platform related stuff

    /**
     * Finishes with a result code that depends on where the flow was started from.
     */
    private void finishWithResult() {
        // A ComingFrom value without a case leaves the activity open. NONE finishes without
        // setResult, so the caller gets the default result.
        switch (viewModel.getComingFrom()) {
            case ONBOARDING:
            case NOT_IN_PACKAGE:
                setResult(RC_ONBOARDING_INTERUPTION);
                finish();
                break;
            case FORK_SCREEN:
                setResult(AUTH_PEACOCK_SIGN_UP_REQUESTED);
                finish();
                break;
            case NONE:
                finish();
                break;
        }
    }

    private void scrollToTop() {
        getBinding().scrollView.smoothScrollTo(0, 0);
    }

    private void handleAuthSuccess(AuthScene authScene) {
        Log2.debug(TAG, "[handleAuthSuccess] #authScene: %s", authScene.name());
        // The handler built below decides what follows the success: displayPeacock shows the
        // further sign-up scene, displaySuccess shows the success screen.
        viewModel.connectPeacockAccount(this, createPeacockHandler(authScene));
    }

    private PeacockHandler createPeacockHandler(final AuthScene authScene) {
        return new PeacockHandler() {
            @Override
            public void displayPeacock() {
                Log2.debug(TAG, "[getPeacockHandler] #displayPeacock, authScene: %s", authScene.name());
                // Both callbacks turn registration off before showing their scene; the captured
                // authScene is the success scene that started this check and becomes the displayed
                // scene in displaySuccess.
                viewModel.setRegistrationEnabled(false);
                displayPeacockSignUp();
            }

            @Override
            public void displaySuccess(final boolean accountCreated) {
                Log2.debug(TAG, "[getPeacockHandler] #displaySuccess; accountCreated: %s, authScene: %s", accountCreated, authScene.name());
                viewModel.setRegistrationEnabled(false);
                displayAuthSuccessScene(authScene, accountCreated);
            }
        };
    }

    private boolean shouldShowPeacockSuccess() {
        // The extra success content is allowed only when the remote flag does not hide it and the
        // flow is not the two-page form.
        return !LaunchDarklyManager2.isPeacockSuccessHidden()
            && !viewModel.isTwoPage();
    }

    private void handleOnboardingComplete() {
        if (PlayServicesUtils.isPlayServicesAvailable(getApplicationContext())) {
            viewModel.getSmartLockData();
            throw null;
        }
    }

    // Actions

    private void handleAuthAction(AuthAction action) {
        if (action == null) {
            // A null action is ignored; actions other than the three sign-in popups only scroll
            // the form back to the top.
            return;
        }

        switch (action) {
            case AUTH_GOOGLE_POPUP:
                displayGoogleAuthenticationPopup();
                break;
            case AUTH_FACEBOOK_POPUP:
                startFacebookAuth();
                break;
            case AUTH_APPLE_POPUP:
                triggerAppleSignIn();
            default:
                scrollToTop();
                break;
        }
    }

    private void triggerAppleSignIn() {
        viewModel.showAuthStep(SIGN_IN_APPLE_REQUEST);
    }

    private void startFacebookAuth() {
        AuthManager authManager = NBCAuthManager.getInstance().getAuthManager();
        viewModel.getFacebookHandler();
        // Sign-in runs on the shared auth manager with facebookCallback and Scope.ANY; its
        // activity result comes back through onActivityResult's default branch into
        // handleActivityResult. The manager is assumed to be present.
        authManager.signIn(this, facebookCallback, null, AuthManager.Scope.ANY);
    }

    // FB Callbacks

    private AuthManager.Callback facebookCallback = new AuthManager.Callback() {

        @Override
        public void onAccountUnavailable(String s) {
            viewModel.getFacebookHandler();
            throw null;
        }

        @Override
        public void onAccountMismatch(String s) {
            viewModel.getFacebookHandler();
            throw null;
        }

        @Override
        public void onCancel() {
            // Cancel resets the scene to NONE through the view model, while onNoEmail and
            // onConnectionFailed call changeAuthScene directly, outside the view model's scene
            // stream.
            viewModel.setAuthScene(AuthScene.NONE);
        }

        @Override
        public void onNoEmail() {
            changeAuthScene(AuthScene.AUTH_WITH_FACEBOOK_NO_EMAIL_ERROR);
        }

        @Override
        public void onConnectionFailed(String reason, String detail) {
            // The failure is tracked only when a reason is given, with 0 as the code; the
            // connection-failed error scene is shown either way.
            if (reason != null) {
                viewModel.getAnalytics().trackFacebookFailure(reason, 0, detail);
            }

            changeAuthScene(AuthScene.AUTH_WITH_FACEBOOK_CONNECTION_FAILED);
        }

        @Override
        public void onAuthCleared() {
            // Clearing the authentication turns the view model's opt-in off.
            viewModel.updateOptIn(false);
        }
    };

    // Google

    private void displayGoogleAuthenticationPopup() {
        Log2.debug(TAG, "[displayGoogleAuthenticationPopup] #no args;");
        String beta_client = getString(StringResources.google_client_id_beta);
        String store_client = getString(StringResources.google_client_id_store);
        // request information for google signin
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(store_client)
            .requestEmail()
            .build();

        // The options request an ID token for the store client id and the user's email; the client
        // is built from them for this activity.
        GoogleSignInClient googleClient = GoogleSignIn.getClient(this, gso);

        // Signing the client out first asks GoogleSignIn to drop the previously chosen account
        // before the sign-in intent is built.
        googleClient.signOut();

        // The result returns to onActivityResult under SIGN_IN_REQUEST and is read by
        // handleGoogleSignInResult.
        startActivityForResult(googleClient.getSignInIntent(), SIGN_IN_REQUEST);
    }

    private String getHeaderMessage(@Nullable AuthScene authScene) {
        // Checked in priority order: the offer wins, then the identity-alt flag with a video, then
        // the two-page scene, then the default text. Example: no offer, flag on and a full episode
        // give the alternate text followed by " episode."; a video that is not a full episode
        // gives " movie.".
        if (viewModel.shouldShowPeacockOffer()) {
            return getString(StringResources.identity_unlock_content_nbcuniversal_alt);
        } else if (LaunchDarklyManager2.isIdentityAltEnabled()
            && viewModel.getAuthData().getVideo() != null) {
            final String contentType;
            if (viewModel.getAuthData().getVideo().isFullEpisode()) {
                contentType = "episode";
            } else {
                contentType = "movie";
            }
            return getString(StringResources.identity_unlock_content_nbcuniversal_alt) + " " + contentType + ".";
        } else if (authScene == SIGN_UP_WITH_EMAIL_TWO_PAGE) {
            return getString(StringResources.identity_registration_complete_profile);
        } else {
            return getString(StringResources.identity_unlock_content_nbcuniversal);
        }
    }

    /**
     * Reads the dimension resource as a raw float and multiplies the screen height by it,
     * truncating to an int. Example: a screen height of 2000 and a value of 0.3 give 600 pixels.
     */
    private int getHeaderHeight(@DimenRes int resourceId) {
        int displayHeight = ScreenUtils.getScreenHeight(this);
        TypedValue typedValue = new TypedValue();
        getResources().getValue(resourceId, typedValue, true);
        Log2.debug(TAG, "[getHeaderHeight] dimensionId: %s, typedValue: %s", resourceId, typedValue);
        return (int) (displayHeight * typedValue.getFloat());
    }

    @Override
    public void onNext() {
        // Agreement callback that opens the terms of service settings page.
        SettingsActions.openTermsOfServiceSettings(AuthActivity.this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation closes through the router and reports the event handled, so the default up
        // behaviour does not run.
        Log2.debug(TAG, "[onSupportNavigateUp] #closeView;");
        viewModel.getRouter().close();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Checks run in order: the onboarding flow finishes with no result; a NONE scene, a scene
        // whose previous is NONE, or being on the requested destination ends with
        // finishWithResult; leaving the two-page form pops it, returns to SIGN_UP_WITH_EMAIL,
        // resets form flags and restores the captured data; any other scene steps back to its
        // previous scene.
        AuthScene authScene = viewModel.getCurrentScene();
        if (viewModel.isOnboardingFlow()) {
            finish();
        } else if (authScene == AuthScene.NONE
            || authScene.getPreviousScene() == AuthScene.NONE
            || isCurrentSceneBlocked()) {
            finishWithResult();
        } else if (authScene.getPreviousScene() == SIGN_UP_WITH_EMAIL
            && authScene == SIGN_UP_WITH_EMAIL_TWO_PAGE) {
            getSupportFragmentManager().popBackStack();
            viewModel.setAuthScene(authScene.getPreviousScene());
            viewModel.resetFormFlags();
            viewModel.pushUserDataToFields();
        } else {
            viewModel.setAuthScene(authScene.getPreviousScene());
        }
    }

    private void handleIdToken(Intent data) {
        // A null intent is ignored; otherwise the email claim is read with IDMResponseDecrypter
        // from the JWT in the id_token extra.
        if (data != null) {
            final String idToken = data.getStringExtra("id_token");
            final String email = new IDMResponseDecrypter().getValueFromJwtToken(idToken, "email");

            if (email != null) {
                viewModel.getAppleHandler();
                throw null;
            } else {
                viewModel.getAppleHandler();
                throw null;
            }
        }
    }

    private boolean isCurrentSceneBlocked() {
        // True when a destination was requested and is the scene now shown, so back from it closes
        // the activity instead of stepping back to earlier scenes.
        return viewModel.getAuthData().getDestination() != null
            && viewModel.getCurrentScene() == viewModel.getAuthData().getDestination();
    }

    private void handleGoogleSignInResult(Intent data) {
        try {
            final String beta_identifier = getString(StringResources.google_idm_client_type_beta);
            final String store_identifier = getString(StringResources.google_idm_client_type_store);

            // The Task returned from this call is always completed, no need to attach
            // a listener.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data)
                .getResult(ApiException.class);

            viewModel.getGoogleHandler();
            account.getEmail();
        } catch (ApiException e) {
            // A sign-in failure, reported as ApiException, prints its stack trace and returns
            // without changing the scene.
            e.printStackTrace();
            return;
        }
        throw null;
    }
}
