package com.cylara.cpc.player.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Main-thread handler of the player stats reports: each message it gets (the player sends them delayed) asks the
 * listener for a report.
 */
public class StatsForNerdsHandler extends Handler {

    private final StatsForNerdsListener listener;

    public StatsForNerdsHandler(StatsForNerdsListener listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        listener.onReportStats();
    }
}
