package app.threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val name: String) : ThreadFactory {
  private val group: ThreadGroup
    get() = System.getSecurityManager()?.threadGroup ?: Thread.currentThread().threadGroup

  /** Name prefix; each read takes the next pool number. */
  private val namePrefix: String
    get() {
      val counter = PoolCounter.counter.getAndIncrement()

      return "$name-$counter-t-"
    }

  private val threadCount = AtomicInteger(1)

  override fun newThread(
    r: Runnable
  ): Thread {
    // Each call reads namePrefix and so takes a new pool number; the first two threads might be
    // "io-1-t-1" then "io-2-t-2".
    val t = Thread(group, r, namePrefix + threadCount.getAndIncrement(), 0L)

    // Threads inherit daemon status and priority from the creating thread, so both are reset here.
    if (t.isDaemon) {
      t.isDaemon = false
    }
    if (t.priority != Thread.NORM_PRIORITY) {
      t.priority = Thread.NORM_PRIORITY
    }

    return t
  }
}
