package com.cylara.logic.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Any {@link Task2} can be ran in MainThread by invoking {@link MainThreadRunner#runOnMainThread(Task2)} after removing
 * need to anonymous call the main thread's handler.
 */
public class MainThreadRunner {
    public interface Task2 {
        void run();
    }

    /**
     * Always posts, even when already on the main thread, so the task runs later, never inline.
     */
    public static void runOnMainThread(final Task2 task) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        });
    }

    /**
     * The delay counts from the post; the task cannot be cancelled, as the Handler is not kept.
     */
    public static void runOnMainThreadDelayed(int delayedMillis, final Task2 task) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
            }
        }, delayedMillis);
    }
}
