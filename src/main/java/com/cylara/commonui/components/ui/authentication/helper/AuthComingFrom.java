package com.cylara.commonui.components.ui.authentication.helper;

/**
 * Where the sign-in screen was opened from; carried in {@link AuthData}.
 */
public enum AuthComingFrom {
    NONE,
    FORK_SCREEN,
    ONBOARDING,
    NOT_IN_PACKAGE
}
