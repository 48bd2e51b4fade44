/*
 * Three scan speeds with Int values, where next() wraps FAST back to SLOW.
 */
package app.vod

enum class ScanSpeed(val value: Int) {
    SLOW(10),
    MEDIUM(30),
    FAST(60);

    fun next() =
        when (this) {
            SLOW -> MEDIUM
            MEDIUM -> FAST
            FAST -> SLOW
        }
}
