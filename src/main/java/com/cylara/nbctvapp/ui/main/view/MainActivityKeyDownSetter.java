/*
 * Assigns a key-down handler directly into a MainActivity field from outside the activity, through
 * one static call.
 */
package com.cylara.nbctvapp.ui.main.view;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;

public final class MainActivityKeyDownSetter {

    public static void setKeyDownEvent(MainActivity activity, KeyDownPressedEvent keyDownPressedEvent) {
        activity.keyDownPressedEvent = keyDownPressedEvent;
    }
}
