/*
 * Lists the two actions the profile fragment answers with a confirmation dialog.
 */
package com.cylara.nbctvapp.ui.myprofile.helper;

public enum ProfileAction {
    UNLINK_MVPD,
    SIGN_OUT
}
