/*
 * Holds named timed tasks on one shared handler.
 */
package com.cylara.logic.managers.timedtask;

import android.os.Handler;

import java.util.HashMap;

public class TimedTaskManager {
    /**
     * The no-argument Handler posts to the looper of the thread that constructs this manager.
     */
    private final Handler handler = new Handler();
    private final HashMap<String, TimedTask> tasks = new HashMap<>();

    public void cancel(String key) {
        if (!this.tasks.containsKey(key)) {
            return;
        }
        this.tasks.get(key).cancel();
    }

    /**
     * Unlike cancel, this releases the task and drops the key, so the next schedule builds a fresh
     * task.
     */
    public void remove(String key) {
        if (!this.tasks.containsKey(key)) {
            return;
        }
        this.tasks.get(key).release();
        this.tasks.remove(key);
    }

    public void schedule(String key, int delayMillis, TimedTaskCallback callback) {
        if (!this.tasks.containsKey(key)) {
            TimedTask task = new TimedTask(this.handler, delayMillis, callback);
            this.tasks.put(key, task);
            task.start();
            return;
        }
        // An existing key restarts the stored task with its original delay and callback; the ones
        // passed here are ignored.
        this.tasks.get(key).start();
    }

    public interface TimedTaskCallback {
        void onTimeout(TimedTask timedTask);
    }
}
