/*
 * Gathers playback statistics through setters and addBytesDownloaded, and reportStats writes them
 * as one space-separated line through ErrorLogger.log. After each report the downloaded-byte and
 * dropped-frame counts return to zero, so those two cover only the time since the previous report.
 * Every other value stays until it is set again.
 */
package com.cylara.cpc.player.helper;

import logging.ErrorLogger;

import java.text.DecimalFormat;

public class StatsForNerds {

    private int maxBuffer;
    private int minBuffer;
    private int bufferForPlayback;
    private long bufferedDurationUs;
    private int bitrate;
    private float bandwidth;
    private int droppedFrames;
    private long bytesDownloaded;
    private int screenWidth;
    private int screenHeight;
    private int videoWidth;
    private int videoHeight;
    private int bufferForPlaybackAfterRebuffer;

    /**
     * Divides by 1024 twice and rounds to the nearest half; 3,000,000 bytes is about 2.86, which
     * becomes 3.0.
     */
    private float byteToMB(long bytes) {
        return roundToHalf((bytes / 1024.0f) / 1024f);
    }

    /**
     * A decimal of 1 or less gives one fraction digit, 2 gives two and anything higher gives
     * three. The leading "#0" keeps at least one integer digit, and DecimalFormat rounds half-even
     * with the default locale's separator.
     */
    private String getFormattedDouble(double value, int decimal) {
        String pattern = "#0.";

        if (decimal <= 1) {
            pattern += "0";
        } else if (decimal == 2) {
            pattern += "00";
        } else {
            pattern += "000";
        }

        DecimalFormat decimalFormat = new DecimalFormat(pattern);

        return decimalFormat.format(value);
    }

    /**
     * Doubles the number, rounds it to a whole number with Math.round (halves go up), then halves
     * it again; 1.25 becomes 2.5, rounds to 3 and returns 1.5.
     */
    private float roundToHalf(double number) {
        return (float) (Math.round(number * 2) / 2.0);
    }


    public float getBandwidth() {
        return bandwidth;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getDroppedFrames() {
        return droppedFrames;
    }

    /**
     * Stores the byte value as converted by byteToMB rather than the raw number, so 1,572,864 is
     * stored as 1.5.
     */
    public void setBandwidth(long bandwidth) {
        this.bandwidth = byteToMB(bandwidth);
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setBufferForPlayback(int bufferForPlayback) {
        this.bufferForPlayback = bufferForPlayback;
    }

    public void setBufferForPlaybackAfterRebuffer(int bufferForPlaybackAfterRebuffer) {
        this.bufferForPlaybackAfterRebuffer = bufferForPlaybackAfterRebuffer;
    }

    public void setBufferedDurationUs(long bufferedDurationUs) {
        this.bufferedDurationUs = bufferedDurationUs;
    }

    public void setBytesDownloaded(long bytesDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
    }

    public void setDroppedFrames(int droppedFrames) {
        this.droppedFrames = droppedFrames;
    }

    public void setMaxBuffer(int maxBuffer) {
        this.maxBuffer = maxBuffer;
    }

    public void setMinBuffer(int minBuffer) {
        this.minBuffer = minBuffer;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void addBytesDownloaded(long downloaded) {
        this.bytesDownloaded += downloaded;
    }

    public void reportStats() {
        // Buffered duration is held in microseconds and divided by 10^6, while the buffer settings
        // are divided by 10^3 and so are read as milliseconds; a maxBuffer of 30000 prints as
        // "max: 30.0".
        String bufferedDuration = "BufferedDuration(sec): " + getFormattedDouble(bufferedDurationUs / Math.pow(10, 6), 1);
        String maxBuffer = "max: " + getFormattedDouble(this.maxBuffer / Math.pow(10, 3), 1);
        String minBuffer = "min: " + getFormattedDouble(this.minBuffer / Math.pow(10, 3), 1);
        String bufferForPlaybackAfterRebuffer = "bufferForPlaybackAfterRebuffer: " + getFormattedDouble(this.bufferForPlaybackAfterRebuffer / Math.pow(10, 3), 1);


        String bandwidth = "Bandwidth(Mbps): " + this.bandwidth;
        String bitrate = "Bitrate: " + this.bitrate;
        String screenSize = "ScreenSize(px): " + screenWidth + "x" + screenHeight;
        String videoResolution = "VideoResolution(px): " + videoWidth + "x" + videoHeight;
        String droppedFrames = "DroppedFrames: " + this.droppedFrames;
        String networkActivity = "NetworkActivity(MB): " + byteToMB(bytesDownloaded);

        String log = bufferedDuration + " " +
                maxBuffer + " " +
                minBuffer + " " +
                bufferForPlaybackAfterRebuffer + " " +
                bandwidth + " " +
                bitrate + " " +
                droppedFrames + " " +
                networkActivity + " " +
                videoResolution + " " +
                screenSize;

        ErrorLogger.log(log);

        bytesDownloaded = 0;
        this.droppedFrames = 0;
    }


}
