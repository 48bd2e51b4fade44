/*
 * Holds chapter start times in a list, with a number and an optional length for each chapter, and
 * looks chapters up by content position. Binary searches rely on start times being ascending:
 * appendChapter only adds at the end, and beginNewChapter cuts the list before adding. reset
 * stores times in the order given. appendChapter and beginNewChapter throw when an asset duration
 * is set; reset computes lengths only when it is set.
 */
package com.sky.core.player.sdk.addon.adobe.chapters

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime

/**
 * Data structure to hold chapter start items. Allows quick insertion when backed by a list,
 * updating a subset of chapters and finding chapters based on position.
 */
@OptIn(ExperimentalTime::class)
internal class ChapterList(
        private val assetDuration: Duration?
) {

    private val chapters = mutableListOf<ChapterPosData>()

    /**
     * Returns true if successfully appended.
     * NOTE: Can only be used when the asset duration is not known.
     */
    fun appendChapter(
            chapterStartTime: Long
    ): Boolean {
        check(assetDuration == null) {
            "This method can only be used when asset duration is not known (e.g. linear streams)"
        }
        val key = chapterStartTime.milliseconds
        // Returns false for an exact duplicate or for any start earlier than the last one.
        // Example: with starts 0 and 5_000, appending 9_000 adds chapter 3, while 3_000 is
        // rejected.
        val pos = chapters.binarySearchBy(key) { it.chapterStartTime }
        return when {
            pos >= 0 -> false
            else -> when(val insertPos = -(pos + 1)) {
                chapters.size -> {
                    // Numbering continues from the last chapter, starting at 1 for an empty list.
                    val chapterNumber = chapters.getOrNull(insertPos - 1)?.chapterNumber ?: 0
                    chapters.add(
                        ChapterPosData(
                            chapterNumber = chapterNumber + 1,
                            chapterStartTime = chapterStartTime.milliseconds,
                            chapterLength = null
                        )
                    )
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Clears chapters following startTime (inclusive) and adds a new chapter.
     * Note: Can only be used when the asset duration is not known.
     */
    fun beginNewChapter(chapterStartTime: Long) {
        check(assetDuration == null) {
            "This method can only be used when asset duration is not known (e.g. linear streams)"
        }
        val key = chapterStartTime.milliseconds
        // Chapters starting at or after the new start are dropped. Example: with starts 0, 5_000
        // and 9_000, beginning at 5_000 keeps only 0 and then adds 5_000.
        val exactIndex = chapters.binarySearchBy(key) { it.chapterStartTime }
        val insertionPoint = when {
            exactIndex >= 0 -> exactIndex
            else -> (-(exactIndex + 1))
        }

        val subList = chapters.slice(0 ..< insertionPoint)
        chapters.clear()
        chapters.addAll(subList)
        // The new chapter's number always restarts at 1.
        chapters.add(
            ChapterPosData(
                chapterNumber = 1,
                chapterStartTime = chapterStartTime.milliseconds,
                chapterLength = null
            )
        )
    }

    fun findChapterAtPos(
            positionInMs: Long
    ): ChapterPosData? {
        if (chapters.isEmpty()) {
            return null
        }

        val key = positionInMs.milliseconds
        val posOfItem = chapters.binarySearchBy(key) { it.chapterStartTime }
        return when {
            // Returns the chapter whose start is at or before the position. Example: with starts 0
            // and 5_000, position 7_000 gives the 5_000 chapter, and a position before the first
            // start gives null.
            posOfItem >= 0 -> chapters[posOfItem]
            else -> when(val insertPos = -(posOfItem + 1)) {
                0 -> null
                else -> chapters[insertPos - 1] // Previous item that we would insert between
            }
        }
    }

    fun findNearestChapterStart(positionInMs: Long): Long? {
        val key = positionInMs.milliseconds
        // Linear scan over every chapter; on a tie the earlier start wins, and an empty list gives
        // null.
        return chapters.minByOrNull {
            (it.chapterStartTime- key).absoluteValue
        }?.chapterStartTime?.inWholeMilliseconds
    }

    fun reset(
            chapterStartTimes: List<Long>
    ) {
        val startTimes = chapterStartTimes.toList()
        chapters.clear()
        chapters += startTimes.mapIndexed { index, startPos ->
            val endPos = startTimes.getOrNull(index + 1)?.milliseconds
            // Each length runs to the next start, or to the asset duration for the last chapter,
            // and never drops below zero. Example: with a 60 s asset and starts 0 and 20_000, the
            // lengths are 20 s and 40 s.
            val chapterLength = when {
                assetDuration == null -> null
                else -> ((endPos ?: assetDuration) - startPos.milliseconds).coerceAtLeast(Duration.ZERO)
            }
            ChapterPosData(
                chapterNumber = index + 1,
                chapterStartTime = startPos.milliseconds,
                chapterLength = chapterLength
            )
        }
    }

    data class ChapterPosData(
        val chapterNumber: Int,
        val chapterStartTime: Duration,
        val chapterLength: Duration?
    )
}
