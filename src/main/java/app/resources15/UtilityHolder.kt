/*
 * Empty sealed base type whose subclasses must share its package and module.
 */
package app.resources15

sealed class UtilityHolder
