package app.core.manager;

public interface ScreenClassProvider {

    Class authClass();

    Class playerClass();

    Class homeClass();

    Class searchClass();

    Class settingsClass();

    Class profileClass();

    Class detailClass();

    /** the first screen after the splash. */
    Class getDefaultActivityClass();

    /** the app-unavailable screen. */
    Class getDarkModeActivityClass();

    /** the launcher, opened again to restart the app. */
    Class getLaunchActivityClass();

    /** the activity a restart opens. */
    Class getActivityClass();

    /** the deep-link and exit trampoline. */
    Class getDeepLinkActivity();

    /** the NBC profile sign-in. */
    Class getNbcFirstActivity();

    /** the TV provider picker. */
    Class getMvpdPickerActivity();

    /** the registration code sign-in that the identity choice opens (nbcFirst, mvpdFirst, videoAuthentication). */
    Class getIdentityActivityClass();

    /** the TV provider sign-in. */
    Class getMvpdAuthActivityClass();

    /** the main sign-in. */
    Class getAuthActivityClass();

    /** the main sign-in. */
    Class getMainAuthenticationClass();

    /** the TV provider sign-in from other sources. */
    Class getAuthenticationClass();

    /** the sign-in opened from settings. */
    Class getTargetClass();

    /** the main sign-in on Fire TV. */
    Class getMainAuthClass();

    /** the TV provider sign-in. */
    Class getMvpdAuthClass();

    /** the identity choice before video sign-in. */
    Class getAuthRoute();

    /** the main sign-in. */
    Class getMainAuthenticationScreen();

    /** the TV provider sign-in (the registration code screen, opened with mvpdFirst or nbcFirst). */
    Class getAuthenticationScreen();

    /** the credit use for non-live video. */
    Class getNonLiveCreditClass();

    /** the credit flow. */
    Class getCreditFlowClass();

    /** the TV provider flow. */
    Class getMvpdFlowClass();

    /** the identity choice flow. */
    Class getForkFlowClass();

    /** the default sign-in flow. */
    Class getDefaultFlowClass();
}
