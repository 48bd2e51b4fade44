/*
 * Reasons a PIN prompt is shown; names are written to parcels, so renaming breaks reading them
 * back.
 */
package com.sky.core.player.sdk.data

enum class PinReason {
    PIN_REQUIRED,
    PIN_INVALID,
    PIN_SERVICE_DOWN
}
