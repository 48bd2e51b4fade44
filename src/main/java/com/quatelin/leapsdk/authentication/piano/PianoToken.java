/*
 * Type with no members; PianoTokens uses it for its three token fields.
 */
package com.quatelin.leapsdk.authentication.piano;

public class PianoToken {
}
