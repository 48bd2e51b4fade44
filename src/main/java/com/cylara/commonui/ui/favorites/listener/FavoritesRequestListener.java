/*
 * Receives the outcome of a favorite request: success with an optional id and an undo hook, or an
 * error.
 */
package com.cylara.commonui.ui.favorites.listener;

import androidx.annotation.Nullable;

public interface FavoritesRequestListener {

    void onFavoriteAdded(@Nullable String favoriteId, FavoritesUndoListener undoListener);

    void onError();

}
