/*
 * A single callback that is run when the user asks to reverse a favorite change.
 */
package com.cylara.commonui.ui.favorites.listener;

public interface FavoritesUndoListener {

    void onUndo();

}
