/*
 * Keeps one controller per priority in an ArrayMap, created on the first getController request for
 * that priority. A creation failure is reported and handled by releasing every lower-priority
 * controller and retrying, or else by a no-op dummy that later requests try to replace. A player
 * error seen by a controller triggers the same lower-priority release, and any external player
 * start releases every controller. Released controllers stay in the map and recreate their players
 * on next use. A process-wide instance is held in the companion object.
 */
package app.player.controller

import android.annotation.SuppressLint
import androidx.collection.ArrayMap
import app.logging.LogShortcuts
import player.VideoPlayerFactory
import io.reactivex.Observable

@SuppressLint("CheckResult")
class PlayerControllerPool(
    private val playerFactory: VideoPlayerFactory,
    private val prioritizedExternalPlayerStarts: Observable<Any>
) {

    private val controllers = ArrayMap<Priority, PrioritizedController>()

    init {
        observeExternalStarts()
    }

    private fun newPrioritizedController(priority: Priority): PrioritizedController {
        return PrioritizedControllerImpl(
            priority,
            VideoPlayerController(playerFactory)
        ) {
            // Frees players below the failing controller's priority, and if none exist the failing
            // controller releases its own player instead. E.g. HIGH fails with LOW and NORMAL
            // present: both lower ones are released and HIGH keeps its player.
            if (!releaseLowerPriority(it.priority)) {
                it.release()
            }
        }
    }

    private fun newDummyController(priority: Priority): PrioritizedController {
        return DummyPrioritizedController(priority)
    }

    private fun createPrioritizedController(
        priority: Priority,
        reason: CreationReason
    ): PrioritizedController {
        return try {
            newPrioritizedController(priority)
        } catch (t: Throwable) {
            "[PlayerControllerPool.newPrioritizedController] priority: $priority".let {
                ControllerCreationException(it, t)
            }.let {
                LogShortcuts.report(it)
            }
            // Retry once lower-priority players were freed, otherwise fall back to a no-op controller
            if (releaseLowerPriority(priority)) {
                newPrioritizedController(priority)
            } else {
                newDummyController(priority)
            }
        }
    }

    private fun observeExternalStarts() {
        // Any emission, whatever its value, releases every controller.
        prioritizedExternalPlayerStarts.subscribe {
            releaseAll()
        }
    }

    private fun releaseAll() {
        for (controller in controllers.values) {
            controller.release()
        }
    }

    private fun releaseLowerPriority(priority: Priority): Boolean {
        var releaseCount = 0

        for (controller in controllers.values) {
            // Compares by enum declaration order, so LOW < NORMAL < HIGH.
            if (controller.priority < priority) {
                controller.release()
                releaseCount++
            }
        }

        return releaseCount > 0
    }

    fun getController(priority: Priority): PlayerController {
        var controller = controllers[priority]
        if (controller == null) {
            controller = createPrioritizedController(priority, CreationReason.CREATE_NEW)
            controllers[priority] = controller
        } else if (controller is DummyPrioritizedController) {
            controller = createPrioritizedController(priority, CreationReason.REPLACE_DUMMY)
            controllers[priority] = controller
        }

        return controller
    }

    private enum class CreationReason {
        CREATE_NEW,
        REPLACE_DUMMY
    }

    companion object {
        @Volatile
        private var instance: PlayerControllerPool? = null

        fun getInstance(): PlayerControllerPool {
            // Throws IllegalStateException until initialize or setInstance has run.
            return checkNotNull(instance) { "Singleton must not be null." }
        }

        fun initialize(instance: PlayerControllerPool) {
            // initialize can succeed only once; setInstance has no such check.
            check(PlayerControllerPool.instance == null) { "Singleton instance already exists." }
            synchronized(this) {
                PlayerControllerPool.instance = instance
            }
        }

        /**
         * Makes [instance] the shared pool, replacing any earlier one (the graph builds a new pool
         * with each application component).
         */
        fun setInstance(instance: PlayerControllerPool) {
            synchronized(this) {
                PlayerControllerPool.instance = instance
            }
        }
    }
}
