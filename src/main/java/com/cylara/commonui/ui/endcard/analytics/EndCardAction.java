/*
 * Names the user actions on the end card, printed as readable labels by toString.
 */
package com.cylara.commonui.ui.endcard.analytics;

public enum  EndCardAction {
    CLOSE("Close"),
    AUTO_PLAY("Auto Play"),
    PLAY_NOW("Play Now"),
    REPLAY("Replay"),
    EXPAND_PLAYER("Expand Player")
    ;

    String name;

    EndCardAction(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return  this.name;
    }
}
