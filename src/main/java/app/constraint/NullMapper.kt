/*
 * Function object that ignores its argument and always returns null, whatever it receives.
 */
package app.constraint

object NullMapper : (Any?) -> Nothing? by { null }
