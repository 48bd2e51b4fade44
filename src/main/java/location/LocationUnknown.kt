/*
 * Initial state, meaning no coordinates have been cached yet.
 */
package location

object LocationUnknown : LocationState()
