/*
 * Dependency contract for the show home feature. It extends Dependencies with the gateways,
 * navigator, schedulers and repository that ShowHomeModule's provider methods take as arguments.
 */
package app.showhome

import activity.Dependencies
import app.auth.Toggleable
import app.content.ContentRepository
import app.content.ShowHomeAnalyticsGateway
import app.player.controller.PlayerControllerPool
import scheduling.Schedulers

interface ShowHomeComponent : Dependencies {
    val analyticsGateway: ShowHomeAnalyticsGateway
    val authenticationGateway: Toggleable
    val extras: ShowHomeExtras
    val navigator: ShowHomeNavigator
    val schedulers: Schedulers
    val showHomeRepository: ContentRepository
    val viewModel: PlayerControllerPool
}
