/*
 * Holds a video's ad breaks together with their start times, built from percentage positions and a
 * total duration. The positional constructor creates one AdBreak and one time for each position,
 * and findNextAdBreakTime and getAdBreakForTime search those lists. adTimes stays null with the
 * no-argument constructor unless a parcel restores it.
 */
package com.cylara.logic.model;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AdBreakCollection {

    int duration;
    List<AdBreak> adBreaks = new ArrayList<>();
    List<Integer> adTimes;
    AdBreak currentAdBreak;

    public AdBreakCollection() {
    }

    private void setupAdTimes(double[] positions) {
        adTimes = new ArrayList<>();

        for (double position : positions) {
            // Each time is the position percent of duration, truncated: duration 60000 and
            // position 25 give 15000.
            adTimes.add((int) ((double) duration  * (position/(double)100)));
        }
    }

    /**
     * Finds the nearest ad break time in the given direction from the
     * start position.
     *
     * @param direction     Direction of seek
     * @param startPosition Current position of seek
     * @return the ad break time, or -1 if there is none
     */
    public int findNextAdBreakTime(AdBreakCollection.Direction direction, int startPosition) {
        // Forward returns the first time in list order that is greater than startPosition, and
        // Backward returns the last one that is smaller. With times [15000, 30000] and a start of
        // 20000, they give 30000 and 15000. Comparisons are strict, so a start exactly on a break
        // skips it, and adTimes must not be null.
        switch (direction) {
            case Forward:
                int index = 0;
                while (index < adTimes.size()) {
                    if (adTimes.get(index) > startPosition)
                        return adTimes.get(index);
                    index++;
                }
                break;
            case Backward:
                index = adTimes.size() - 1;
                while (index >= 0) {
                    if (adTimes.get(index) < startPosition)
                        return adTimes.get(index);
                    index--;
                }
                break;
        }

        return -1;
    }

    /**
     * Returns the break whose start time is closest to ms. On a tie the later one in the list
     * wins, because only a strictly larger distance is skipped. An empty list gives null.
     */
    public AdBreak getAdBreakForTime(long ms) {
        AdBreak found = null;

        for (AdBreak adBreak : adBreaks) {
            if (found != null) {
                if (Math.abs(ms - adBreak.getStartTime()) > Math.abs(ms - found.getStartTime())) {
                    continue;
                }
            }
            found = adBreak;
        }

        return found;
    }

    public int getAdBreakQuantity() {
        // adBreaks can be null after it is restored from a parcel, so the count checks for it.
        return adBreaks != null ? adBreaks.size() : 0;
    }

    public List<AdBreak> getAdBreaks() {
        return adBreaks;
    }

    public long getAdBreaksDuration() {
        long total = 0;
        for (AdBreak adBreak : adBreaks) {
            if (adBreak != null)
                total += (long) adBreak.getDuration();
        }
        return total;
    }

    public AdBreak getCurrentAdBreak() {
        return currentAdBreak;
    }

    public void setCurrentAdBreak(AdBreak currentAdBreak) {
        this.currentAdBreak = currentAdBreak;
    }

    public void setVodDurationForAdBreaks(int vodDurationInMillis) {

        if (adBreaks != null && adBreaks.size() > 0) {
            for (AdBreak adBreak : adBreaks) {
                if (adBreak != null) {
                    adBreak.setVodDuration(vodDurationInMillis);
                }
            }
        }
    }

    public void setupAdBreaks(double[] positions) {
        adBreaks = new ArrayList<>();

        for (double position : positions) {
            adBreaks.add(new AdBreak(position, duration));
        }
    }

    /**
     * duration is assigned first because both setup methods read it.
     */
    public AdBreakCollection(double[] positions, int duration) {
        this.duration = duration;
        this.setupAdBreaks(positions);
        this.setupAdTimes(positions);
    }

    public enum Direction {Forward, Backward}
}
