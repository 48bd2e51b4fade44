/*
 * Ordered session startup stages, each carrying a state number from 0 to 4.
 */
package app.player.session

enum class SessionStartupStage(val state: Int) {
    AddonManagerInitStart(0),
    AnalyticsAddonsStarted(1),
    MakingPlayoutRequest(2),
    ActivatingDrm(3),
    FetchingAds(4),
}
