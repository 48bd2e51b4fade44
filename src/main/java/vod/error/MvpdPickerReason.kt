package vod.error

/**
 * The user must pick a TV provider (MVPD) before this video plays; details carry the analytics of
 * the refusal.
 */
data class MvpdPickerReason(val details: Details) : VodError() {

    data class Details(val analytics: Any?)
}
