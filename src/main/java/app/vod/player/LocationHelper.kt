package app.vod.player

/**
 * Location checks the player makes before playing content that needs the viewer's location.
 */
interface LocationHelper {

    val isLocationPermissionsRequested: Boolean

    /**
     * Starts a permission or location-services prompt if one is needed; true when the caller
     * should wait for the prompt's callback.
     */
    fun askLocationPermission(onDialogBack: () -> Unit, onCancelLocationService: () -> Unit): Boolean

    val isLocationReady: Boolean
}
