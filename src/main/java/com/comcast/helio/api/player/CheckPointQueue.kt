package com.comcast.helio.api.player

import java.util.LinkedList

import kotlin.NotImplementedError

internal class CheckPointQueue(private val count: Int) : LinkedList<CheckPoint>() {

    fun obtainOrCreate(currentPos: Long, availableMb: Long): CheckPoint {
        var cp: CheckPoint? = null
        // When full, the oldest (first) element is detached and reused instead of allocating a new
        // CheckPoint; the caller is expected to add it back.
        if (size == count) {
            cp = first()
            remove(cp)
        }
        if (cp == null) {
            cp = CheckPoint(-1, -1)
        }
        cp.time = currentPos
        cp.available = availableMb
        return cp
    }

    fun average(): Long {
        var avg: Long = 0
        if (!isEmpty()) {
            for (cp in this) {
                avg += cp.available
            }
            // Integer division truncates, e.g. 10, 11, 11 averages to 10; an empty queue gives 0.
            avg /= size.toLong()
        }
        return avg
    }

    override fun add(element: CheckPoint): Boolean {
        // Keeps at most count entries by dropping the oldest (first) element before appending at the end.
        if (!isEmpty() && size >= count) {
            remove(first())
        }
        return super.add(element)
    }

    override fun addAll(elements: Collection<CheckPoint>): Boolean {
        for (el in elements) add(el)
        return !elements.isEmpty()
    }

    override fun add(index: Int, element: CheckPoint) {
        throw NotImplementedError()
    }

    override fun addAll(index: Int, elements: Collection<CheckPoint>): Boolean {
        throw NotImplementedError()
    }
}
