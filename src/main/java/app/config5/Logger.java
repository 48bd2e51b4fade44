/*
 * Writes to the Android log only when EnvConfig reports a stage build. Every public method passes
 * a priority into logAt, and the tag is either given directly or taken from an object's class
 * name.
 */
package app.config5;

import android.util.Log;

import app.config2.EnvConfig;

public class Logger
{
    public static void logDebugFor(Object object, String message)
    {
        logDebug(tagOf(object), message);
    }

    public static void logDebug(String tag, String message)
    {
        logAt(Log.DEBUG, tag, message, null);
    }

    public static void logErrorFor(Object object, Throwable error, String message)
    {
        logError(tagOf(object), error, message);
    }

    public static void logError(String tag, Throwable error, String message)
    {
        logAt(Log.ERROR, tag, message, error);
    }

    private static String tagOf(Object object)
    {
        // A Class argument supplies its own name, so static code can pass Foo.class; any other
        // object supplies its runtime class name, and a null object throws.
        Class aClass = object instanceof Class ? (Class) object : object.getClass();
        return aClass.getName();
    }

    private static void logAt(int priority, String tag, String message, Throwable error)
    {
        if (EnvConfig.getInstance().isStage())
        {
            // An error takes precedence: the message and the error's text go into one entry, and
            // the stack trace is printed after it.
            if (error != null)
            {
                Log.println(priority, tag, message + "\n" + error);
                error.printStackTrace();
                return;
            }
            // With neither an error nor a message, nothing is logged.
            if (message != null)
            {
                Log.println(priority, tag, message);
                return;
            }
        }
    }

    public static void logVerbose(String tag, String message)
    {
        logAt(Log.VERBOSE, tag, message, null);
    }

}
