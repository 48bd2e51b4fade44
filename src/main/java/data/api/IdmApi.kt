package data.api

/**
 * The NBC profile (IDM) service as the BFF helper is given it. The helper holds it but sends
 * nothing through it, so it has no calls.
 */
interface IdmApi
