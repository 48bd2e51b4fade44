/*
 * Checks how a list of WeightedSource items is ordered and which one is picked first. rnOverride
 * fixes the random number that walks the cumulative weights, which makes the outcome repeatable.
 */
package com.solroria.common.models

import org.junit.Assert.assertEquals
import org.junit.Test

class WeightedSourceTest {

    /**
     * Both weight and default are nullable, so the tests can cover sources with neither.
     */
    private data class Cdn(val name: String, override val weight: Int?, override val default: Boolean?) : WeightedSource

    @Test
    fun theDefaultSourceComesFirstAndTheRestFollowByWeight() {
        val sources = listOf(Cdn("a", 2, false), Cdn("c", 1, true), Cdn("b", 2, false))

        // The walk reaches the default before the weights run out, so it is locked in first; the
        // rest are then picked by weight from what is left.
        assertEquals(listOf("c", "b", "a"), sources.sortByWeight(rnOverride = 3).map { it.name })
        // idx is the chosen source's position in the input list: c is at index 1.
        assertEquals(1, sources.getDefaultSource(rnOverride = 3).idx)
    }

    @Test
    fun withoutADefaultTheRandomNumberWalksTheWeights() {
        val sources = listOf(Cdn("a", 2, null), Cdn("b", 2, null), Cdn("c", 6, null))

        // The cumulative weights are 2, 4 and 10: 1 ≤ 2 picks a, 3 falls in 3–4 and picks b, and 9
        // falls in 5–10 and picks c.
        assertEquals("a", sources.getDefaultSource(rnOverride = 1).source.name)
        assertEquals("b", sources.getDefaultSource(rnOverride = 3).source.name)
        assertEquals("c", sources.getDefaultSource(rnOverride = 9).source.name)
    }

    @Test
    fun aSourceWithoutWeightIsSortedAfterTheWeightedOne() {
        val sources = listOf(Cdn("a", 2, null), Cdn("b", null, null))

        // Omitting rnOverride still sorts b, which has no weight, after the weighted a.
        assertEquals(listOf("a", "b"), sources.sortByWeight().map { it.name })
    }

    @Test
    fun theDefaultIsPickedAfterAnEarlierSourceUsesUpTheRandomNumber() {
        val sources = listOf(Cdn("a", 2, false), Cdn("c", 1, true))

        // Although 1 falls within a's weight of 2, the default c at index 1 is returned.
        assertEquals(1, sources.getDefaultSource(rnOverride = 1).idx)
    }
}
