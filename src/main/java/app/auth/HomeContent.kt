/*
 * Groups one rail, one header tile and one show's details as home content.
 */
package app.auth

interface HomeContent {
    val rails: ShowHomeRail
    val header: ShowHomeTile
    val footer: ShowInfo
}
