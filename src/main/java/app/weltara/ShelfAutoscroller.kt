/*
 * Moves focus one card along a leanback shelf after a delay, wrapping to the first card after the
 * last. start schedules one timer of getPremiumTimer() seconds on uiScheduler, replacing any
 * pending one, and cancel disposes it. Focusing the next card runs that card's focus listener,
 * which restarts its autoscroller. Once scrolling goes idle, the scroll listener focuses the card
 * at selectedPosition if it lacks focus.
 */
package app.weltara

import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler
import io.reactivex.Observable as TimerSource

class ShelfAutoscroller(
    private val horizontalGridView: HorizontalGridView,
    private val getPremiumTimer: () -> Int,
    private val uiScheduler: Scheduler
) {

    private var timerSubscription: Disposable? = null

    init {
        horizontalGridView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val position = horizontalGridView.selectedPosition
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val holder = horizontalGridView.findViewHolderForAdapterPosition(position)
                if (holder !is PremiumItemViewHolder) return
                if (!holder.binding.focusView.hasFocus()) {
                    holder.binding.focusView.requestFocus()
                }
            }
        })
    }

    fun cancel() {
        val position = horizontalGridView.selectedPosition
        timerSubscription?.dispose()
    }

    fun start() {
        val delay = getPremiumTimer().toLong()
        // A zero delay disables autoscroll.
        if (delay == 0L) return
        // The position is captured now, not at tick time: with 5 items, position 4 wraps to 0 and
        // position 2 goes to 3.
        val position = horizontalGridView.selectedPosition
        timerSubscription?.dispose()
        timerSubscription = TimerSource
            .timer(delay, TimeUnit.SECONDS, uiScheduler)
            .subscribe { onTick ->
                val size = horizontalGridView.adapter?.itemCount ?: 0
                if (size == 0) return@subscribe
                val newPosition = if (size - 1 == position) 0 else position + 1
                if(newPosition == 0) {
                    // We got to the end of the shelf, so scroll back to 0
                    horizontalGridView.smoothScrollToPosition(newPosition)
                } else {
                    // This yields null when the next card isn't laid out, and then nothing is
                    // focused.
                    val holder = horizontalGridView.findViewHolderForAdapterPosition(newPosition)
                    if (holder is PremiumItemViewHolder) {
                        holder.binding.focusView.requestFocus()
                    }
                }
            }
    }
}
