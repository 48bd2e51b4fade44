// Stand-in for the Conviva SDK (com.conviva), which the registry does not serve: an analytics SDK; it keeps
// what it is told in memory and sends nothing.
package com.conviva.api.player;

/** What the player tells the SDK about itself when asked. */
public interface IClientMeasureInterface {
    long getPHT();

    int getBufferLength();

    double getSignalStrength();

    int getFrameRate();

    void getCDNServerIP();
}
