/*
 * Sets the config repository field of a DevSettings instance to the given value.
 */
package com.cylara.commonui.components.ui.devsettings;

import app.config.ConfigRepository;

public final class DevSettings_MembersInjector {
  public static void injectField(DevSettings settings, ConfigRepository configProvider) {
    settings.configProvider = configProvider;
  }
}
