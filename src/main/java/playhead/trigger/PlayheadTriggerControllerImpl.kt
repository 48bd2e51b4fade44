package playhead.trigger

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fires each trigger once: a trigger that the playhead reaches is removed and its handler runs in a
 * coroutine on [scope].
 */
class PlayheadTriggerControllerImpl(private val scope: CoroutineScope) : PlayheadTriggerController<PlayheadTrigger> {

    override val playheadTriggers = ConcurrentLinkedQueue<PlayheadTrigger>()

    override fun add(trigger: PlayheadTrigger): Boolean = playheadTriggers.add(trigger)

    override fun addAll(triggers: List<PlayheadTrigger>) {
        playheadTriggers.addAll(triggers)
    }

    override fun clearAllTriggers() {
        playheadTriggers.clear()
    }

    override fun notifyTriggersInPlayheadRange(range: LongRange): Boolean {
        val reached = playheadTriggers.filter { it.shouldEnter(range) }
        reached.forEach { trigger ->
            if (playheadTriggers.remove(trigger)) {
                scope.launch { trigger.entryHandler.invoke() }
            }
        }
        return reached.isNotEmpty()
    }
}
