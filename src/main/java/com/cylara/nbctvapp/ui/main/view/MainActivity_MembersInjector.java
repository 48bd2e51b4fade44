package com.cylara.nbctvapp.ui.main.view;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;

public final class MainActivity_MembersInjector {
  /**
   * Dagger field setter; onKeyDown reads keyDownPressedEvent, so this runs before the first key.
   */
  public static void injectKeyDownPressedEvent(MainActivity instance, KeyDownPressedEvent keyDownPressedEvent) {
    instance.keyDownPressedEvent = keyDownPressedEvent;
  }
}
