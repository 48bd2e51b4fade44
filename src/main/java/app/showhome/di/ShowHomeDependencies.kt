/*
 * Bundles the show-home collaborators into one ShowHomeComponent. The repository, schedulers and
 * authentication gateway are exposed directly as overridden constructor properties. The other four
 * are kept private and handed out through getters under the component's own names. Every getter
 * returns the same injected instance on each read and never builds a new one.
 */
package app.showhome.di

import app.auth.Toggleable
import app.content.ContentRepository
import app.content.ShowHomeAnalyticsGateway
import app.player.controller.PlayerControllerPool
import app.showhome.ShowHomeComponent
import app.showhome.ShowHomeExtras
import app.showhome.ShowHomeNavigator
import scheduling.Schedulers

internal class ShowHomeDependencies(
    override val showHomeRepository: ContentRepository,
    private val showHomeAnalyticsGateway: ShowHomeAnalyticsGateway,
    private val showHomeResources: ShowHomeExtras,
    private val showHomeNavigator: ShowHomeNavigator,
    override val schedulers: Schedulers,
    override val authenticationGateway: Toggleable,
    private val playerControllerPool: PlayerControllerPool
) : ShowHomeComponent {

    override val analyticsGateway: ShowHomeAnalyticsGateway get() {
        return showHomeAnalyticsGateway
    }

    override val extras: ShowHomeExtras get() {
        return showHomeResources
    }

    override val navigator: ShowHomeNavigator get() {
        return showHomeNavigator
    }

    /**
     * The component's viewModel slot is filled with the player controller pool passed in, not with
     * a separate view model object.
     */
    override val viewModel: PlayerControllerPool get() {
        return playerControllerPool
    }
}
