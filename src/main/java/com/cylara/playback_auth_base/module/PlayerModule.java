/*
 * Module contract: initWithConfig takes a ModuleModel, and getConfig returns one.
 */
package com.cylara.playback_auth_base.module;

import com.cylara.android.player_config.model.ModuleModel;

public interface PlayerModule {
    void initWithConfig(ModuleModel config);

    ModuleModel getConfig();
}
