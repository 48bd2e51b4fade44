package com.solroria.main.events;

/**
 * Triggered when the player has been closed
 */
public class PlayerClosedEvent {
}
