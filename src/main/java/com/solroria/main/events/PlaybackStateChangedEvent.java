/*
 * Carries an integer player state, with success always set to true by the single factory, and
 * gives a readable label in toString.
 */
package com.solroria.main.events;

public class PlaybackStateChangedEvent {

    /**
     * Same code that toString labels Ended.
     */
    public static final int ENDED = 4;

    private int playerState;
    private boolean success;

    private PlaybackStateChangedEvent(int playerState) {
        this.playerState = playerState;
        this.success = true;
    }

    public static PlaybackStateChangedEvent createSuccessEvent(int playerState) {
        return new PlaybackStateChangedEvent(playerState);
    }

    public int getPlayerState() {
        return playerState;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        // 1 idle, 2 buffering, 3 ready, 4 ended
        String playbackStateString = "Unknown";
        // Codes outside 1 to 4 keep the label Unknown. For example, state 3 prints as
        // "PlaybackStateChangedEvent: Ready".
        switch (playerState) {
            case 4:
                playbackStateString = "Ended";
                break;
            case 3:
                playbackStateString = "Ready";
                break;
            case 2:
                playbackStateString = "Buffering";
                break;
            case 1:
                playbackStateString = "Idle";
                break;
        }

        // getSimpleName makes a subclass print its own class name.
        return String.format("%s: %s", this.getClass().getSimpleName(), playbackStateString);
    }
}
