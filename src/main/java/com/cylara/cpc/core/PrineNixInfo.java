package com.cylara.cpc.core;

/**
 * What a player tells its analytics about the playhead: the last playhead position (live players
 * report wall-clock seconds).
 */
public interface PrineNixInfo {
    long lastPlayheadPosition();
}
