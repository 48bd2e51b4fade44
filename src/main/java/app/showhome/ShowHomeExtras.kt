/*
 * Declares no members; ShowHomeComponent exposes an implementation as its extras.
 */
package app.showhome

interface ShowHomeExtras {
}
