/*
 * Parses six optional cue-point strings into Float positions and broadcasts a playback-progress
 * event when playback reaches one. The strings are a start and an end for each of the tease, title
 * and previously-on (recap) segments. The constructor stores the strings and calls createCueList,
 * which fills allPoints with six fixed slots: tease at 0–1, title at 2–3 and recap at 4–5. A pair
 * stays null unless both ends parse and the end exceeds the start. fireCuePointEvent then matches
 * the current time against those slots and maps the slot index to an event. Every getter and
 * has/valid check calls equals on the fields, so all six constructor arguments must be non-null.
 */
package com.cylara.cpc.player.cloudpath;

import android.content.Context;

import com.cylara.cpc.cloudpathshared.CloudpathShared;

import java.util.ArrayList;

public class CuePoints {
    private String startTitleSequence;
    private String endTitleSequence;
    private String startPreviouslyOnSequence;
    private String endPreviouslyOnSequence;
    private String startTeaseSequence;
    private String endTeaseSequence;
    /**
     * The dot is escaped, so only a literal dot separates the digits and "12x5" is rejected and
     * read as null. Digits are needed on both sides, so "12" or ".5" are rejected and read
     * as null.
     */
    private static final String FORMAT = "\\d+\\.\\d+";
    /**
     * Slot order is fixed because fireCuePointEvent maps list position to event type, and nulls
     * hold the place of an invalid pair so later pairs keep their indices.
     */
    private ArrayList<Float> allPoints = new ArrayList<>(6);

    //region public interfaces
    public CuePoints(final String startTitleSequence, final String endTitleSequence, final String startPreviouslyOnSequence, final String endPreviouslyOnSequence, final String startTeaseSequence, final String endTeaseSequence) {
        this.startTitleSequence = startTitleSequence;
        this.endTitleSequence = endTitleSequence;
        this.startPreviouslyOnSequence = startPreviouslyOnSequence;
        this.endPreviouslyOnSequence = endPreviouslyOnSequence;
        this.startTeaseSequence = startTeaseSequence;
        this.endTeaseSequence = endTeaseSequence;
        // Must run after all six fields are set, since it reads them through the getters.
        createCueList();
    }

    /**
     * Returns null for any string not matching FORMAT, so "95.5" gives 95.5f and "abc" gives null;
     * the other five getters follow the same rule.
     */
    public Float getEndPreviouslyOnSequence() {
        if (!endPreviouslyOnSequence.equals("") && endPreviouslyOnSequence.matches(FORMAT)) {
            return Float.valueOf(endPreviouslyOnSequence);
        } else
            return null;
    }

    public Float getEndTeaseSequence() {
        if (!endTeaseSequence.equals("") && endTeaseSequence.matches(FORMAT)) {
            return Float.valueOf(endTeaseSequence);
        } else
            return null;
    }

    public Float getEndTitleSequence() {
        if (!endTitleSequence.equals("") && endTitleSequence.matches(FORMAT)) {
            return Float.valueOf(endTitleSequence);
        } else
            return null;
    }

    public Float getStartPreviouslyOnSequence() {
        if (!startPreviouslyOnSequence.equals("") && startPreviouslyOnSequence.matches(FORMAT)) {
            return Float.valueOf(startPreviouslyOnSequence);
        } else
            return null;
    }

    public Float getStartTeaseSequence() {
        if (!startTeaseSequence.equals("") && startTeaseSequence.matches(FORMAT)) {
            return Float.valueOf(startTeaseSequence);
        } else
            return null;
    }

    public Float getStartTitleSequence() {
        if (!startTitleSequence.equals("") && startTitleSequence.matches(FORMAT)) {
            return Float.valueOf(startTitleSequence);
        } else
            return null;
    }

    /**
     * True when either end is non-empty, even if it fails FORMAT; start "12.0" with an empty end
     * gives true here while validRecapSkip gives false.
     */
    public boolean hasRecapSkip() {
        return !startPreviouslyOnSequence.equals("") || !endPreviouslyOnSequence.equals("");
    }

    public boolean hasTeaseSkip() {
        return !startTeaseSequence.equals("") || !endTeaseSequence.equals("");
    }

    public boolean hasTitleSkip() {
        return !startTitleSequence.equals("") || !endTitleSequence.equals("");
    }

    /**
     * Requires both ends to parse and the end to come strictly after the start; start 40.0 with
     * end 40.0 is invalid, so createCueList stores nulls in slots 4 and 5.
     */
    public boolean validRecapSkip() {
        return getStartPreviouslyOnSequence() != null
                && getEndPreviouslyOnSequence() != null
                && getEndPreviouslyOnSequence() > getStartPreviouslyOnSequence();

    }

    public boolean validTeaseSkip() {
        return getStartTeaseSequence() != null
                && getEndTeaseSequence() != null
                && getEndTeaseSequence() > getStartTeaseSequence();
    }

    public boolean validTitleSkip() {
        return getStartTitleSequence() != null
                && getEndTitleSequence() != null
                && getEndTitleSequence() > getStartTitleSequence();
    }

    /**
     * Goes through the private constructor so createCueList does not run again, and the copy gets
     * its own ArrayList holding the same entries.
     */
    public CuePoints copy() {
        CuePoints copy = new CuePoints();
        copy.startTitleSequence = startTitleSequence;
        copy.endTitleSequence = endTitleSequence;
        copy.startPreviouslyOnSequence = startPreviouslyOnSequence;
        copy.endPreviouslyOnSequence = endPreviouslyOnSequence;
        copy.startTeaseSequence = startTeaseSequence;
        copy.endTeaseSequence = endTeaseSequence;
        copy.allPoints = allPoints != null ? new ArrayList<>(allPoints) : null;

        return copy;
    }


    /**
     * Fires only on an exact float match, since contains and indexOf use Float.equals. With a
     * tease of 10.5–30.0, a currentTime of 30.0 finds index 1 and sends EndTease, while 29.99
     * sends nothing. duration is widened to float for the comparison, so a cue at exactly the
     * duration never fires.
     */
    public void fireCuePointEvent(final Context context, long duration, float currentTime) {
        if (allPoints.contains(currentTime) && currentTime != duration) {
            // indexOf returns the first match, so if two slots hold the same value only the lower
            // index's event is sent.
            switch (allPoints.indexOf(currentTime)) {
                case 0:
                    fire(context, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStartTease);
                    break;
                case 1:
                    fire(context, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverEndTease);
                    break;
                case 2:
                    fire(context, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStartTitle);
                    break;
                case 3:
                    fire(context, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverEndTitle);
                    break;
                case 4:
                    fire(context, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverStartPreviouslyOn);
                    break;
                case 5:
                    fire(context, CloudpathShared.CPPlaybackProgressObserver.CPPlaybackProgressObserverEndPreviouslyOn);
                    break;
                default:
                    break;
            }
        }
    }
    //endregion

    private void createCueList() {
        if (validTeaseSkip()) {
            allPoints.add(0, getStartTeaseSequence());
            allPoints.add(1, getEndTeaseSequence());
        } else {
            allPoints.add(0, null);
            allPoints.add(1, null);
        }
        if (validTitleSkip()) {
            allPoints.add(2, getStartTitleSequence());
            allPoints.add(3, getEndTitleSequence());
        } else {
            allPoints.add(2, null);
            allPoints.add(3, null);
        }
        if (validRecapSkip()) {
            allPoints.add(4, getStartPreviouslyOnSequence());
            allPoints.add(5, getEndPreviouslyOnSequence());
        } else {
            allPoints.add(4, null);
            allPoints.add(5, null);
        }
    }

    /**
     * Sends a CPPlaybackProgressObserver broadcast carrying the chosen event, with null as the
     * last argument.
     */
    private void fire(final Context context, CloudpathShared.CPPlaybackProgressObserver cpPlaybackProgressObserver) {
        CloudpathShared.sendBroadcastWithEvent(context, CloudpathShared.CPEventType.CPPlaybackProgressObserver, cpPlaybackProgressObserver, null);
    }

    /**
     * Used only by copy, which sets the fields and the list itself.
     */
    private CuePoints() {}
}
