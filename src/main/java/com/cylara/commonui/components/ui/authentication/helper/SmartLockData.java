package com.cylara.commonui.components.ui.authentication.helper;

/**
 * The saved sign-in the onboarding flow asks the view model for once Play Services is there.
 */
public class SmartLockData {
}
