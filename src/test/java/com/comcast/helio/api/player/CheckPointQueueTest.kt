package com.comcast.helio.api.player

import org.junit.Assert.assertEquals
import org.junit.Test

/** The memory samples keep the newest count entries, dropping the oldest first. */
class CheckPointQueueTest {

    @Test
    fun aFullQueueDropsItsOldestSample() {
        val queue = CheckPointQueue(2)
        for (available in listOf(10L, 20L, 30L)) queue.add(queue.obtainOrCreate(available, available))
        assertEquals(listOf(20L, 30L), queue.map { it.available })
        queue.add(CheckPoint(40, 40))
        assertEquals(listOf(30L, 40L), queue.map { it.available })
    }
}
