/*
 * Finds the first non-null event in the schedule whose data pid equals the given pid.
 */
package com.cylara.commonui.components.ui.player.live.helper

import app.model.events.EventSchedule
import app.model.events.EventTile

fun EventSchedule.findEventForPid(pid: String): EventTile? =
    data?.events?.filterNotNull()?.firstOrNull { event -> event.data?.pid == pid }
