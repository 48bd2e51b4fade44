package com.amazon.alexa.vsk.clientlib.internal.eventmanager;

import com.amazon.alexa.vsk.clientlib.internal.eventbuilder.AlexaClientUIStateChangedEvent;
import com.amazon.alexa.vsk.clientlib.internal.util.CryptoUtils;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import java.util.Map;

/**
 * This class manages and prevents sending the same state multiple times
 * by keeping track of the md5 hash value of the last sent message
 *
 * This class will ensure that events are only posted if the hash value
 * corresponding to the event differs from the hash value of the last
 * sent message
 */
public final class AlexaClientUIStateEventManager {
    private static String TAG = AlexaClientUIStateChangedEvent.class.getSimpleName();
    private String hashValue;
    private long timeOfLastPost;
    private AlexaClientUIStateChangedEvent alexaClientUIStateChangedEvent;
    private long consistencyDelayInMillis;

    public AlexaClientUIStateEventManager(final AlexaClientUIStateChangedEvent alexaClientUIStateChangedEvent) {
        // Stored and exposed through a getter; nothing in this class uses it.
        this.consistencyDelayInMillis = 400;
        this.alexaClientUIStateChangedEvent = alexaClientUIStateChangedEvent;
    }

    protected String flattenStringMap(Map<String, String> stringMap) {
        String flattenedString = "";
        // Iteration follows the map's own order, so the same entries in a different order give a
        // different hash.
        for (String key: stringMap.keySet()) {
            flattenedString += key.length() + ":" + key;
            // Keys and trimmed values are each prefixed with their length, so different maps flatten
            // to different strings, and values differing only in outer whitespace count as equal. A
            // null value throws.
            String value = stringMap.get(key).trim();
            flattenedString += value.length() + ":" + value;
        }
        return flattenedString;
    }

    public long getConsistencyDelayInMillis() {
        return consistencyDelayInMillis;
    }

    protected String getHashValue() {
        return hashValue;
    }

    public long getTimeOfLastPost() {
        return timeOfLastPost;
    }

    /**
     * Gets the hash value for the string formed by flattening the passed in map.
     * If the hash value differs from the hash value of the last sent message, updates
     * the stored hash and sends the event corresponding to the passed in map.
     *
     * @param stringMap String messages that indicate the state of the UI Components of the application
     * @return true if the event was sent, false if the UI state has not changed
     */
    public boolean queueUIStateEvent(Map<String, String> stringMap) {
        // Only a change in content triggers a send; a map equal to the last one sent yields the
        // same hash and is dropped.
        String newHashValue = CryptoUtils.md5(flattenStringMap(stringMap));
        if(newHashValue.equals(getHashValue())) {
            Log.i(TAG, "UI State has not changed. Discarding event.");
            return false;
        }

        // The hash is stored before sending, so if the send fails the same state is still treated
        // as already sent.
        updateLastHash(newHashValue);
        alexaClientUIStateChangedEvent.sendEvent(stringMap);
        return true;
    }

    public void updateLastHash(String newHashValue) {
        this.hashValue = newHashValue;
    }

    public void updateLastPostTimestamp(long newTimeStamp) {
        this.timeOfLastPost = newTimeStamp;
    }
}
