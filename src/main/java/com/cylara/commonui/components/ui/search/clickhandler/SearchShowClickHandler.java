/*
 * Replaces the inherited sign-in launch with logging a single-click event and opening show
 * details.
 */
package com.cylara.commonui.components.ui.search.clickhandler;

import android.content.Context;

import ui.favorite.FavoriteShowButton;

public class SearchShowClickHandler extends FavoriteShowButton {

    @Override
    public void launchSignIn(Context context) {
        logEvent("[single_click]");
        openShowDetails(context);
    }
}
