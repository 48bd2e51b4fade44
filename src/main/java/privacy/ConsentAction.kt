/*
 * Functional interface for a no-argument action, so it can be written as a Kotlin lambda.
 */
package privacy

fun interface ConsentAction {
  fun run()
}
