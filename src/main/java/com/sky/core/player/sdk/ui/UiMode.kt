/*
 * The three window modes the player UI can be shown in.
 */
package com.sky.core.player.sdk.ui

enum class UiMode {
    FULL_WINDOW,
    MULTI_WINDOW,
    PICTURE_IN_PICTURE
}
