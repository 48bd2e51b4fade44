package app.threading

import java.util.concurrent.atomic.AtomicInteger

/**
 * The class PoolCounter
 *
 * Holds an [AtomicInteger] that is incrementally increased. Used to number the name prefix of the threads.
 *
 */
object PoolCounter {

  /**
   * Starts at 1 and is shared by every factory, so pool numbers never repeat within the process.
   */
  val counter = AtomicInteger(1)
}
