package com.sky.core.player.addon.common.util

/**
 * Fixed-size FIFO that keeps only the newest bufferLimit elements; iteration runs from oldest to
 * newest.
 */
class ReplayBuffer<T>(private val bufferLimit: Int) : Iterable<T> {
    private val queue: MutableList<T> = mutableListOf()

    /**
     * Returns null instead of throwing when the buffer is empty.
     */
    fun dequeue(): T? = if (isEmpty()) null else queue.removeFirst()

    /*
     *  Enqueues new [element] to this buffer and drops head if maximum of [bufferLimit] items reached
     */
    fun enqueue(element: T) {
        queue.add(element)

        // Only one element is dropped per add, which is enough because the size grows by one at a
        // time.
        if (bufferLimit < count) {
            dequeue()
        }
    }

    val count: Int
        get() = queue.count()

    fun isEmpty() = queue.isEmpty()

    override fun iterator(): Iterator<T> = queue.iterator()

    fun reset() {
        queue.clear()
    }
}
