/*
 * Device categories that getDeviceType returns, with UNKNOWN when no check matches.
 */
package app.device

enum class DeviceType {
    FTV,
    ATV,
    FIRE_TABLET,
    TABLET,
    PHONE,
    PORTAL_TABLET,
    PORTAL_TV,
    UNKNOWN
}
