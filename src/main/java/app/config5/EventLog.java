/*
 * Keeps an in-memory trail of the most recent app events, API responses and errors in a singleton
 * that is created on first use. Each entry is stamped with the wall-clock time when it is created.
 * addEntry drops the oldest entry once the deque passes the limit. The message helpers join their
 * string arguments and put the event type name in front when one is given.
 */
package app.config5;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cylara.logic.jsonapi.JsonApiResponse;

import java.util.ArrayDeque;
import java.util.Deque;

public class EventLog {

    private volatile Deque<BaseEntry> entries = new ArrayDeque<>();
    private Gson gson;
    private static final int MAX_ENTRIES = 20;

    public static EventLog getInstance() {
        // The instance is created when InstanceHolder is first loaded, which happens on the first
        // getInstance call. Class initialisation ensures only one instance is ever built.
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        static volatile EventLog instance = new EventLog();
    }

    private EventLog() {
        if (gson == null) gson = new GsonBuilder().create();
    }

    public enum EventType2 {
        VIEW, URL, TAP, LOAD
    }

    private class BaseEntry {
        long timestamp;

        BaseEntry() {
            this.timestamp = System.currentTimeMillis();
        }
    }

    private class MessageEntry extends BaseEntry {
        String message;

        MessageEntry(String message) {
            super();
            this.message = message;
        }

        MessageEntry(String message, EventType2 type) {
            this(type.toString() + ":" + message);
        }
    }

    private class RequestEntry extends BaseEntry {
        JsonApiResponse request;

        RequestEntry(JsonApiResponse request) {
            super();
            this.request = request;
        }
    }

    private class ErrorEntry extends BaseEntry {
        Throwable error;

        ErrorEntry(Throwable error) {
            super();
            this.error = error;
        }
    }

    private void addEntry(BaseEntry entry) {
        entries.add(entry);
        // Trimming happens after the add, so the deque briefly holds 21 entries and settles back
        // at 20. Adding the 21st entry evicts the first one.
        if (entries.size() > MAX_ENTRIES) entries.removeFirst();
    }

    public void logRequest(JsonApiResponse request) {
        addEntry(new RequestEntry(request));
    }

    public void logError(Throwable error) {
        addEntry(new ErrorEntry(error));
    }

    private void recordEvent(EventType2 eventType, String... values) {
        // Values are joined with no separator: ("a", "b") gives "ab", and with TAP it becomes
        // "TAP:ab". Passing no values records an empty message.
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append(value);
        }
        if (eventType != null) addEntry(new MessageEntry(builder.toString(), eventType));
        else addEntry(new MessageEntry(builder.toString()));
    }

    public void logEvent(String... values) {
        recordEvent(null, values);
    }

    public void logTap(String... values) {
        recordEvent(EventType2.TAP, values);
    }

    public void logActivityView(Activity activity) {
        // Records only the fully qualified class name of the activity, not any of its state.
        recordEvent(EventType2.VIEW, activity.getClass().getName());
    }

    public void logFragmentView(Fragment fragment) {
        recordEvent(EventType2.VIEW, fragment.getClass().getName());
    }

    public void logView(String... values) {
        recordEvent(EventType2.VIEW, values);
    }
}
