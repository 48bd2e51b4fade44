/*
 * Each constant's name is sent verbatim as the platform query value.
 */
package lemonade

enum class Platform {
    android,
    androidTv,
    fireTv,
    fireTablet
}
