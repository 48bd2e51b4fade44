package com.cylara.cpc.core.config;

/**
 * Open pixel block of a module config (its typed "default" values are read by the players outside the start chain).
 */
public class OpenPixel {
}
