/*
 * Enumerates the media detail categories a navigator capability can be configured with; each
 * constant carries the exact string that both getValue and toString return.
 */
package com.amazon.alexa.vsk.clientlib.capability.configuration;

public enum MediaDetailsNavigatorConfiguration implements CapabilityConfiguration {
    ACTOR("Actor"),
    CHANNEL("Channel"),
    CHARACTER("Character"),
    EPISODE("Episode"),
    EVENT("Event"),
    FRANCHISE("Franchise"),
    GENRE("Genre"),
    LEAGUE("League"),
    MEDIATYPE("MediaType"),
    SEASON("Season"),
    SPORT("Sport"),
    SPORTSTEAM("SportsTeam"),
    VIDEO("Video"),
    DIRECTOR("Director"),
    PRODUCTIONCOMPANY("ProductionCompany"),
    APP("App");


    /**
     * Case-sensitive label such as "MediaType" or "SportsTeam", which differs from the upper-case
     * constant name.
     */
    private final String value;

    MediaDetailsNavigatorConfiguration(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
