/*
 * Sealed root, so every state subtype must be declared in this package.
 */
package app.hdmi

sealed class HdmiState
