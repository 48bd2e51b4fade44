/*
 * A singleton home event that carries no data of its own.
 */
package app.auth

object ShowHomeEmpty : ShowHomeEvent()
