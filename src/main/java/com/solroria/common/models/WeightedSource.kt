package com.solroria.common.models

/**
 * Both members are nullable, so implementers may leave weight and default unset.
 */
interface WeightedSource {
    val weight: Int?
    val default: Boolean?
}

/**
 * Get the source determined to be default.
 * @receiver the sources that have weight & default
 * @param rnOverride for UTs to set the RN value
 */
fun <T : WeightedSource> Collection<T>.getDefaultSource(
    rnOverride: Int? = null
): IndexedWeightedSource<T>
{
    val totalWeight = sumOf { it.weight ?: 0 }
    // A total weight of zero makes the range empty, so rn falls back to 0 unless rnOverride is
    // given.
    var rn = rnOverride ?: if (totalWeight > 0) (0 until totalWeight).random() else 0
    // Calling first() on an empty collection throws, so callers must pass at least one source.
    val defaultSource = IndexedWeightedSource(0, first())

    forEachIndexed { sourceIdx, src ->
        if (defaultSource.source.default == true || (rn < 0 && src.default != true))
            return@forEachIndexed // default locked into position, stop trying to move rest

        if (src.default == true)
        {
            defaultSource.idx = sourceIdx
            defaultSource.source = src
        }
        else
        {
            rn -= (src.weight ?: 0)
            // With rn 3 and weights 2 and 2, the first leaves 1 and the second leaves -1, so the
            // second source is picked.
            if (rn <= 0)
            {
                defaultSource.idx = sourceIdx
                defaultSource.source = src
            }
        }
    }

    return defaultSource
}

/**
 * Sorts the collection of sources into a list in weighted random order, with the default item guaranteed to be first.
 * @receiver the source list
 * @param rnOverride override RN field for each pick
 */
fun <T : WeightedSource> Collection<T>.sortByWeight(
    rnOverride: Int? = null
): List<T>
{
    val wRandomSorted = mutableListOf<T>()
    val cloneList = toMutableList() // do not mutate the original

    while (cloneList.isNotEmpty())
    {
        // Each pass recomputes the weight total from the sources still left.
        val pick = cloneList.getDefaultSource(rnOverride) // we want to have a separate rN to decide each pick
        wRandomSorted.add(pick.source)
        // Removing by index means duplicate equal sources are each taken exactly once.
        cloneList.removeAt(pick.idx)
    }

    return wRandomSorted
}
