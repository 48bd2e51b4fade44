// Stand-in for the Conviva SDK (com.conviva), which the registry does not serve: an analytics SDK; it keeps
// what it is told in memory and sends nothing.
package com.conviva.api.player;

public class PlayerStateManager {
    public enum PlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, NOT_MONITORED, UNKNOWN }
}
