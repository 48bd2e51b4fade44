package com.cylara.commonui.components.ui.player.live.helper;

/**
 * What the live player's program guide is told to do: show itself over the player or hide.
 */
public enum SelvaRoEvent {
    SHOW,
    HIDE
}
