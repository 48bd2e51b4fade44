/*
 * Mirrors the player's auth kill switch in two places: a flag on the current video held by
 * LivePlayerData, and the auth manager reached through the CloudPathManager singleton. Both
 * callbacks write the same pair, with opposite values.
 */
package com.cylara.commonui.components.ui.player.live.callback;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;

import app.logging.Log2;

public class WindowAuthEventHandler implements VideoPlayer.AuthKillSwitchListener {
    private LivePlayerData playerData;

    public WindowAuthEventHandler(LivePlayerData playerData) {
        this.playerData = playerData;
    }

    @Override
    public void onAuthKillSwitchOn() {
        Log2.debug("WindowAuthEventHandler", "[onSwitchOn] #authKill; no args");
        // getVideo is used without a null check, so these callbacks expect a video to be loaded.
        playerData.getVideo().setAuthKillEnabled(true);
        CloudPathManager.getInstance().getAuthManager().setAuthKillSwitchOn(true);
    }

    @Override
    public void onAuthKillSwitchOff() {
        Log2.debug("WindowAuthEventHandler", "[onSwitchOff] #authKill; no args");
        playerData.getVideo().setAuthKillEnabled(false);
        CloudPathManager.getInstance().getAuthManager().setAuthKillSwitchOn(false);
    }
}
