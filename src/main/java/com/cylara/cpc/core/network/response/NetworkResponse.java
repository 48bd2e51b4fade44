package com.cylara.cpc.core.network.response;

/**
 * Base of the objects Gson parses from a network response, such as the player config (CPCConfig).
 * It carries no fields of its own.
 */
public class NetworkResponse {
}
