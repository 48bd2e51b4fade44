/*
 * Declares a static configure hook taking a player and product name.
 */
package com.cylara.cpc.player;

import androidx.annotation.NonNull;

public final class PlayerHelper {
    public static void configure(CPCPlayer player, @NonNull String productPlayerName) {
    }
}
