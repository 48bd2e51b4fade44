/*
 * Wraps one callback that fires after a fixed delay on a given Handler: schedule posts the task,
 * cancel sets a flag and removes pending posts, and release cancels and then drops every
 * reference.
 */
package app.delayed;

import android.os.Handler;

public class DelayedAction {

    private int delayMillis;
    private Handler handler;
    private Runnable task;

    private boolean cancelled = false;
    private DelayedActionManager.ExpiryListener callback;

    public DelayedAction(Handler handler, int delayMillis, DelayedActionManager.ExpiryListener callback) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.callback = callback;

        this.task = new Runnable() {
            @Override
            public void run() {
                // The flag is checked again at run time, so a post that cancel did not remove from
                // the queue still does nothing.
                if (!cancelled) {
                    callback.onExpired(DelayedAction.this);
                }
            }
        };
    }

    public void cancel() {
        cancelled = true;
        handler.removeCallbacks(task);
    }

    public void release() {
        cancel();

        handler = null;
        task = null;
        callback = null;
    }

    public void schedule() {
        cancelled = false;
        handler.postDelayed(task, delayMillis);
    }
}
