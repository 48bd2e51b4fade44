/*
 * Lets a view model ask the favorites dialog to close itself.
 */
package com.cylara.commonui.ui.favorites.view;

public interface FavoritesDialogView {

    void closeView();

}
