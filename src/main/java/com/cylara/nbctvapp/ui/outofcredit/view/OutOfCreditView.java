/*
 * Callbacks through which the view model closes the screen or starts sign-in.
 */
package com.cylara.nbctvapp.ui.outofcredit.view;

public interface OutOfCreditView {

    void close();

    void startAuthentication();

}
