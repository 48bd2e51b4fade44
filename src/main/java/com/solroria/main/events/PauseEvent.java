package com.solroria.main.events;

/**
 * Triggered when the video has been paused
 */
public class PauseEvent {

    private final Boolean success;

    private PauseEvent() {
        this.success = true;
    }

    public static PauseEvent createSuccessEvent() {
        return new PauseEvent();
    }

    public Boolean getSuccess() {
        return success;
    }
}
