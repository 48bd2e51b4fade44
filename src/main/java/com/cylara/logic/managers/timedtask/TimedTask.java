/*
 * Wraps one delayed callback on a handler that can be started, cancelled and restarted. The
 * cancelled flag and the removal of the pending runnable together keep the callback from firing
 * after cancel.
 */
package com.cylara.logic.managers.timedtask;

import android.os.Handler;

public class TimedTask {
    private boolean cancelled = false;
    private TimedTaskManager.TimedTaskCallback callback;
    private int delayMillis;
    private Handler handler;
    private Runnable runnable;

    public TimedTask(Handler handler, int delayMillis, TimedTaskManager.TimedTaskCallback callback) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.callback = callback;
        this.runnable = new Runnable() {
            @Override
            public void run() {
                if (!TimedTask.this.cancelled) {
                    callback.onTimeout(TimedTask.this);
                }
            }
        };
    }

    public void cancel() {
        this.cancelled = true;
        this.handler.removeCallbacks(this.runnable);
    }

    /**
     * After release the handler is null, so the task cannot be started again.
     */
    public void release() {
        cancel();
        this.handler = null;
        this.runnable = null;
        this.callback = null;
    }


    public void start() {
        // Clearing the flag lets a cancelled task be restarted with the same delay.
        this.cancelled = false;
        this.handler.postDelayed(this.runnable, (long) this.delayMillis);
    }
}
