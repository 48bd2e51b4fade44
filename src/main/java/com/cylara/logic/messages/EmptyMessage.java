package com.cylara.logic.messages;

/**
 * Message without any payload.
 */
public class EmptyMessage {
}
