/*
 * Names the remote keys the code tells apart: three directional-pad keys, back, three media keys
 * and UNKNOWN.
 */
package input.remote

enum class RemoteKey {
    DPAD_CENTER,
    DPAD_UP,
    DPAD_DOWN,
    BACK,
    MEDIA_PLAY_PAUSE,
    MEDIA_FAST_FORWARD,
    MEDIA_REWIND,
    UNKNOWN,
}
