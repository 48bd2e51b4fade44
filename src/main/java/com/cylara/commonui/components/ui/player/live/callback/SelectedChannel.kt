/*
 * Supplies the ordered program list the finder indexes, plus an optional news program.
 */
package com.cylara.commonui.components.ui.player.live.callback

import com.cylara.data.model.api.bff.GuideProgramItem

interface SelectedChannel {
    fun getChannelPrograms(): List<GuideProgramItem>
    fun getNewsProgram():GuideProgramItem?
}
