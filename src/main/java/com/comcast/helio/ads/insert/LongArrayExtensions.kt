/*
 * Array helpers: element-wise content equality for lists of LongArrays, and a Long total of an
 * array.
 */
package com.comcast.helio.ads.insert

internal fun List<LongArray>.contentEquals(other: List<LongArray>): Boolean {
    repeat(size) { i ->
        if (!this[i].contentEquals(other[i])) {
            return false
        }
    }

    return true
}

internal fun LongArray.sum(): Long {
    var total = 0L

    for (element in this) {
        total += element
    }

    return total
}
