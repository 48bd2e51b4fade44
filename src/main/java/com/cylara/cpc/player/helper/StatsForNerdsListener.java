package com.cylara.cpc.player.helper;

/** Called by {@link StatsForNerdsHandler} each time a player stats report is due. */
public interface StatsForNerdsListener {

    void onReportStats();
}
