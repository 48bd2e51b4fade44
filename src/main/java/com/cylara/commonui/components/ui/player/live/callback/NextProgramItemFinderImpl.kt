/*
 * Walks a per-channel cursor through the program list that SelectedChannel supplies.
 * getCurrentProgram reads the item at the cursor, or at index 0 if the channel has none yet.
 * findUpcoming returns the items one and two past the cursor and moves the cursor forward by one.
 * Each findUpcoming call therefore changes what getCurrentProgram returns next. The "nbcnews"
 * channel skips the cursor and always returns the news program.
 */
package com.cylara.commonui.components.ui.player.live.callback

import com.cylara.data.model.api.bff.GuideProgramItem
import logging.Log

class NextProgramItemFinderImpl(private val selectedChannel: SelectedChannel) :
    NextProgramItemFinder {
    /**
     * Cursor per channelId; a missing key counts as 0.
     */
    private val currentIndexes = HashMap<String, Int>()

    override fun getCurrentProgram(channelId: String): GuideProgramItem? {
        val channelItems = selectedChannel.getChannelPrograms()
        val currentIndex = currentIndexes[channelId]

        Log.d(
            "NextProgramItemFinder",
            "[getCurrentProgram] #newProgram; channelId: '%s', currentIndex: %s", channelId,
            currentIndex
        )

        // Checked after logging, so this channel never reads or moves its cursor.
        if (channelId == "nbcnews") {
            return selectedChannel.getNewsProgram()
        }

        val i = currentIndex ?: 0
        return channelItems.getOrNull(i)
    }

    override fun findUpcoming(channelId: String, upcomingTmsId: String): UpcomingLive {
        Log.d(
            "NextProgramItemFinder",
            "[findUpcoming] #newProgram; channelId: '%s', upcomingTmsId: '%s'", channelId,
            upcomingTmsId
        )

        if (channelId == "nbcnews") {
            return UpcomingLive(selectedChannel.getNewsProgram(), null)
        }

        val currentI = currentIndexes[channelId] ?: 0
        // Equals currentI + 1: with currentI 0 this gives 1 and upcomingNextI 2, and the cursor
        // becomes 1.
        val upcomingFirstI = 2 + currentI - 1
        val upcomingNextI = 1 + upcomingFirstI
        Log.v(
            "NextProgramItemFinder",
            "[findUpcoming] #newProgram; currentI(%s): %s, upcomingFirstI: %s, upcomingNextI: %s",
            currentIndexes[channelId], currentI, upcomingFirstI, upcomingNextI
        )

        val channels = selectedChannel.getChannelPrograms()
        // getOrNull gives null past the list's end; the cursor still advances, so later calls keep
        // returning nulls.
        val upcomingFirst = channels.getOrNull(upcomingFirstI)
        val upcomingNext = channels.getOrNull(upcomingNextI)

        currentIndexes[channelId] = upcomingFirstI
        Log.v(
            "NextProgramItemFinder",
            "[findUpcoming] #newProgram; upcomingFirst: %s, upcomingNext: %s",
            upcomingFirst, upcomingNext
        )

        return UpcomingLive(upcomingFirst, upcomingNext)
    }
}
