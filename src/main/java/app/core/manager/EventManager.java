/*
 * Shares one Otto Bus, created on the first getBus and accepting posts from any thread, and wraps
 * registration so errors are logged instead of reaching the caller.
 */
package app.core.manager;

import android.util.Log;

import androidx.annotation.NonNull;

import logging.ErrorLogger;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class EventManager {

    private static Bus bus;

    public static Bus getBus() {
        if (bus == null) {
            bus = new Bus(ThreadEnforcer.ANY);
        }
        return bus;
    }

    public static void registerBus(@NonNull Object object) {
        Log.d("alexaMessage","EventManager.registerBus: "+object.getClass().getName());
        try {
            getBus().register(object);
        } catch (IllegalArgumentException e) {
            ErrorLogger.logError(e);
        }
    }

    public static void unregisterBus(@NonNull Object object) {
        try {
            // Failures are printed and swallowed, and the debug line below is then skipped.
            getBus().unregister(object);
            Log.d("alexaMessage","EventManager.unregisterBus: "+object.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
