package com.cylara.cpc.core.config;

/**
 * Akamai QoS block of a module config (its typed "default" values are read by the players outside the start chain).
 */
public class AkamaiQoS {
}
