/*
 * Function object that ignores its argument and always returns null, whatever it receives.
 */
package app.constraint

object NullMapper2 : (Any?) -> Nothing? by { null }
