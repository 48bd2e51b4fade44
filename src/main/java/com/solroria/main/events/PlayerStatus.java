/*
 * Enumerates the player statuses as plain constants, with no fields or behavior.
 */
package com.solroria.main.events;

public enum PlayerStatus {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED,
    READY,
    PLAYING,
    PAUSED,
    BUFFERING,
    SEEKING,
    COMPLETE,
    TERMINATED,
    ERRORED,
    FATALLYERRORED,
    WAITING
}
