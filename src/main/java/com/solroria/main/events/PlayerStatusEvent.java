package com.solroria.main.events;

/**
 * Communicates a player status change to observers as a status string.
 */
public class PlayerStatusEvent {
    private final String playerStatus;

    private PlayerStatusEvent(String playerStatus) {
        this.playerStatus = playerStatus;
    }

    public static PlayerStatusEvent create(String playerStatus) {
        return new PlayerStatusEvent(playerStatus);
    }

    public String getPlayerStatus() {
        return playerStatus;
    }
}
