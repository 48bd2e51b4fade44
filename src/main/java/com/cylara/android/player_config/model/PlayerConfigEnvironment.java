package com.cylara.android.player_config.model;

/**
 * The player config environment the app runs against (the CPC environment of its settings).
 */
public enum PlayerConfigEnvironment {
    Prod, Stage, Dev, QA
}
