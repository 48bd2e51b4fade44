/*
 * Combines per-event Activity lifecycle handlers into one callbacks object that also detects when
 * the first Activity starts and the last one stops. Setters store lambdas in builder fields, and
 * each field defaults to a no-op. build() copies the current values into a new listener, so later
 * setter calls do not change listeners already built. The listener keeps a started-minus-stopped
 * count to decide when to fire the first-started and last-stopped handlers.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle

class ActivityLifecycleBuilder {
    private var createdAction: (Activity) -> Unit = {}

    private var startedAction: (Activity) -> Unit = {}

    private var resumedAction: (Activity) -> Unit = {}


    private var pausedAction: (Activity) -> Unit = {}

    private var stoppedAction: (Activity) -> Unit = {}

    private var destroyedAction: (Activity) -> Unit = {}

    private var firstStartedAction: (Activity) -> Unit = {}

    private var lastStoppedAction: (Activity) -> Unit = {}

    private class CompositeActivityLifecycleCallbacks(
        private val onActivityCreated: (Activity) -> Unit,
        private val onActivityDestroyed: (Activity) -> Unit,
        private val onActivityStarted: (Activity) -> Unit,
        private val onActivityStopped: (Activity) -> Unit,
        private val onActivityResumed: (Activity) -> Unit,
        private val onActivityPaused: (Activity) -> Unit,
        private val onFirstActivityStarted: (Activity) -> Unit,
        private val onLastActivityStopped: (Activity) -> Unit
    ) : ActivityLifecycleListener {

        /**
         * Number of Activities started and not yet stopped. Example: start A (0→1, fires
         * first-started), start B (1→2), stop A (2→1), stop B (1→0, fires last-stopped).
         */
        private var activeCount = 0

        /**
         * Takes a snapshot of the builder's lambdas; the argument order must match the primary
         * constructor, which lists destroyed before started.
         */
        constructor(builder: ActivityLifecycleBuilder) : this(
            builder.createdAction,
            builder.destroyedAction,
            builder.startedAction,
            builder.stoppedAction,
            builder.resumedAction,
            builder.pausedAction,
            builder.firstStartedAction,
            builder.lastStoppedAction
        )

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            onActivityCreated(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            onActivityDestroyed.invoke(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            onActivityPaused.invoke(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            onActivityResumed.invoke(activity)
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) { /* no-op */
        }

        override fun onActivityStarted(activity: Activity) {
            // Post-increment compares the old count, so the first-started handler runs before the
            // regular started handler.
            if (activeCount++ == 0) onFirstActivityStarted(activity)
            onActivityStarted.invoke(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            onActivityStopped.invoke(activity)
            // Pre-decrement checks the new count, so the last-stopped handler runs after the
            // regular stopped handler.
            if (--activeCount == 0) onLastActivityStopped(activity)
        }
    }

    fun build(): ActivityLifecycleListener {
        return CompositeActivityLifecycleCallbacks(this)
    }

    fun setOnResumed(action: (Activity) -> Unit): ActivityLifecycleBuilder {
        this.resumedAction = action
        return this
    }

    fun setOnFirstStarted(action: (Activity) -> Unit): ActivityLifecycleBuilder {
        this.firstStartedAction = action
        return this
    }

    fun setOnLastStopped(action: (Activity) -> Unit): ActivityLifecycleBuilder {
        this.lastStoppedAction = action
        return this
    }
}
