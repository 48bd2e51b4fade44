package app.threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val name: String) : ThreadFactory {
  private val group: ThreadGroup
    get() = System.getSecurityManager()?.threadGroup ?: Thread.currentThread().threadGroup

  /** Name prefix; takes the next pool number once, when the factory is created. */
  private val namePrefix: String = run {
    val counter = PoolCounter.counter.getAndIncrement()

    "$name-$counter-t-"
  }

  private val threadCount = AtomicInteger(1)

  override fun newThread(
    r: Runnable
  ): Thread {
    // All calls share the pool number held in namePrefix; the first two threads might be
    // "io-1-t-1" then "io-1-t-2".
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
