/*
 * Singleton subtype of the sealed HdmiState, for exhaustive when checks.
 */
package app.hdmi

object IdleState : HdmiState()
