/*
 * Holds one package-level AtomicInteger counter that starts at zero.
 */
package app.weltara

import java.util.concurrent.atomic.AtomicInteger

val counter = AtomicInteger()
