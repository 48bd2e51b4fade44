/*
 * Exposes video action messages from the event bus as a Flowable of player actions. Each
 * subscription registers its own bus subscriber. That subscriber converts every VideoActionMessage
 * to the matching VodAction and emits it, and it is unregistered on cancellation, so the bus holds
 * it only while someone listens. Subscription runs on the subscribe-on scheduler and delivery on
 * the observe-on scheduler.
 */
package app.vod3

import app.core.manager.EventManager
import app.logging.LogShortcuts
import app.vod.VodAction
import app.vod.VodActionFastForward
import app.vod.VodActionNext
import app.vod.VodActionPause
import app.vod.VodActionPlay
import app.vod.VodActionPrevious
import app.vod.VodActionRewind
import app.vod.VodActionSeek
import app.vod.VodActionStartOver
import app.vod.VodActionStop
import app.vod.player.ActionsSource
import com.cylara.admwrapper.VideoAction
import com.cylara.admwrapper.VideoActionMessage
import io.reactivex.rxkotlin.Flowables
import scheduling.Schedulers
import com.squareup.otto.Subscribe
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

internal class VideoActionGateway(private val schedulers: Schedulers) : ActionsSource {

    /**
     * The bus is resolved lazily on first subscription, with no locking around initialization.
     */
    private val actionBus by lazy(LazyThreadSafetyMode.NONE) {
        EventManager.getBus()
    }

    /**
     * Because this is a getter, every access builds a new Flowable. LATEST keeps only the newest
     * action when downstream is slow and drops older ones.
     */
    override val actions: Flowable<VodAction>
        get() = Flowables.create(BackpressureStrategy.LATEST) { emitter: FlowableEmitter<VodAction> ->
            // Bus subscriber that forwards each received video action message to the emitter
            val that = object {
                // Otto finds this annotated method reflectively on the registered object and calls
                // it for each posted VideoActionMessage.
                @Subscribe
                fun handleMessage(message: VideoActionMessage) {
                    LogShortcuts.warn(
                        "Vod-ActionMsgGateway",
                        "[listenActions] #handleMessage; #alexaMessage; message: %s",
                        message
                    )
                    emitter.onNext(message.toAction())
                }
            }
            LogShortcuts.debug("Vod-ActionMsgGateway", "[listenActions] no args")
            actionBus.register(that)

            // Unregistering on cancel releases the subscriber, and the emitter it captures, once
            // downstream disposes.
            emitter.setCancellable {
                LogShortcuts.verbose("Vod-ActionMsgGateway", "[listenActions] canceled")
                actionBus.unregister(that)
            }
        }.subscribeOn(schedulers.subscribeOnScheduler())
            .observeOn(schedulers.observeOnScheduler())

    /**
     * Because the when is used as an expression, it must cover each VideoAction subtype, so a new
     * subtype needs a branch here. Only Seek carries data: its offset in seconds.
     */
    private fun VideoActionMessage.toAction(): VodAction =
        when (val component = this.action) {
            is VideoAction.Play -> VodActionPlay
            is VideoAction.Pause -> VodActionPause
            is VideoAction.Stop -> VodActionStop
            is VideoAction.Rewind -> VodActionRewind
            is VideoAction.FastForward -> VodActionFastForward
            is VideoAction.Previous -> VodActionPrevious
            is VideoAction.Next -> VodActionNext
            is VideoAction.StartOver -> VodActionStartOver
            is VideoAction.Seek -> VodActionSeek(component.positionOffsetInSeconds)
        }
}
