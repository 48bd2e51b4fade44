package app.location

/**
 * Asks the user to turn location on, in whatever way the device offers.
 */
interface LocationSettings {
  fun requestLocationSettings()
}
