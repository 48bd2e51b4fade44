/*
 * Binds a premium shelf section into a grid that a TalriTorAdapter drives. bindTalriTor stores the
 * event handler and position, fills in analytics on each item, maps the section with toTalriTor
 * and keeps items locked only for users who are not signed in. It then fetches the grid's adapter
 * or configures a new one, sets the items and shows the item at the selected position in the
 * premium view. The focus listener reads listEventHandler and shelfPosition when an event happens,
 * so it uses the values stored by the latest bind. One lazily created coordinator is passed to
 * every TalriTorAdapter this instance creates.
 */
package app.player2

import adapter.BindableItem
import adapter.ItemEventHandler
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.config2.EnvConfig
import app.core.manager.LaunchDarklyManager2 as LaunchDarklyManager
import app.logging.Logging
import app.player.controller.PlayerControllerPool
import app.player.controller.Priority
import app.talritor.GradientColor
import app.res4.LayoutResources
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.talritor.TalriTorSection
import com.cylara.logic.model.ContentTileType
import app.weltara.TalriTorAdapter
import app.weltara.addItemDecorations
import app.weltara.bindListeners
import app.weltara.bindSectionTitle
import app.weltara.bindSponsorTitle
import app.weltara.ShelfAutoscroller
import analytics.AnalyticsManager
import databinding.AdapterSectionPremiumShelfTvBinding
import shelf.item.ShelfItemClick
import shelf.mapping.toTalriTor
import ui.focus.callback.FocusListener
import io.reactivex.Scheduler
import gardatix.coordinator.Coordinator
import gardatix.coordinator.GardatixCoordinator

/**
 * Binds a premium shelf section into a grid. One instance can serve many bindings, so
 * shelfPosition, listEventHandler and the Gardatix coordinator always hold the values from the most
 * recent bind.
 */
class TvTalriTorSectionAdapter(private val parentLayout: ViewGroup,
                                   private val isUserAuthenticated: () -> Boolean,
                                   private val gradientBackgroundEvent: GradientBackgroundEvent,
                                   private val analyticsManager: AnalyticsManager,
                                   private val uiScheduler: Scheduler
) : BindableItem<ViewDataBinding, BffSection?> {
    /**
     * As a lambda, it reads talriTorTimerSeconds each time the autoscroller calls it, rather than
     * once.
     */
    private val defaultPositionProvider: () -> Int = { LaunchDarklyManager.talriTorTimerSeconds }
    private var shelfPosition = 0

    private var gardatixCoordinator: Coordinator? = null
    /**
     * bind sets this before any adapter or listener is created, so the focus listener never reads
     * it uninitialised.
     */
    private lateinit var listEventHandler: ItemEventHandler
    /**
     * Forwards the gradient's start and end colours to bindGradientBackground together with
     * gradientBackgroundEvent.
     */
    private val itemClickCallback = { gradientColor: GradientColor ->
        GradientBackgroundTransitionBindingAdapter.bindGradientBackground(
            null,
            gradientBackgroundEvent,
            true,
            gradientColor.start,
            gradientColor.end
        )
    }

    override val layoutResId: Int
        get() = LayoutResources.adapter_section_premium_shelf_tv

    override fun isBindable(item: BffSection?): Boolean {
        // A null section gives a null component, so it is not bindable.
        return item?.component == BffSection.SectionComponent.PREMIUM_SHELF
    }

    override fun bind(binding: ViewDataBinding, item: BffSection?, eventHandler: ItemEventHandler, position: Int) {
        bindTalriTor(binding, item, eventHandler, position)
    }

    fun bindTalriTor(binding: ViewDataBinding, bffSection: BffSection?, eventHandler: ItemEventHandler, position: Int) {
        check(binding is AdapterSectionPremiumShelfTvBinding) { "[TVTalriTorSectionAdapter.bind] binding must be instance of AdapterSectionPremiumShelfTvBinding, but received: $binding" }
        check(bffSection is TalriTorSection) { "[TVTalriTorSectionAdapter.bind] section must be instance of TalriTorSection, but received: $bffSection" }

        this.listEventHandler = eventHandler
        shelfPosition = position

        val talriTorSection: TalriTorSection = bffSection

        // If data or items is null, the loop is skipped and no analytics are written.
        talriTorSection.data?.items?.forEachIndexed { index, item ->
            item.analyticsData.positionIndex = index

            // Every item writes the same values into its parent analytics, and the last item's
            // write wins if the parents are shared.
            item.analyticsData.parentAnalyticsData.contentAboveCount = 0

            item.analyticsData.parentAnalyticsData.positionIndex = position

            // A null shelfAnalytics sets the title, shelf type and sponsor name to null.
            item.analyticsData.parentAnalyticsData.title = talriTorSection.shelfAnalytics?.listTitle
            item.analyticsData.parentAnalyticsData.shelfType = talriTorSection.shelfAnalytics?.shelfType
            item.analyticsData.parentAnalyticsData.sponsorName = talriTorSection.shelfAnalytics?.sponsorName
        }

        val mappedShelf = binding.root.context.toTalriTor(talriTorSection)
        // Locked items are only shown as locked to users who are not signed in
        val talriTor = mappedShelf
            .copy(items = mappedShelf.items.map { talriTorItem ->
                talriTorItem.copy(locked = talriTorItem.locked && !isUserAuthenticated())
            })

        // The configure block runs only when the grid has no TalriTorAdapter yet. On a rebind,
        // listeners, decorations and layout offsets are not added a second time.
        val talriTorAdapter = binding.getOrCreateAdapter { adapter ->
            binding.talriTorGridView.adapter = adapter
            binding.talriTorGridView.setHasFixedSize(true)
            // Half the parent width is read only once, when the adapter is created. A later change
            // in width is not applied, and a parent not yet laid out gives 0.
            binding.talriTorGridView.extraLayoutSpace = parentLayout.width / 2
            binding.talriTorGridView.setItemAlignmentOffsetPercent(0f)
            binding.talriTorGridView.itemAlignmentOffset = parentLayout.width / 2

            binding.bindListeners(adapter)
            binding.addItemDecorations(parentLayout)
            adapter.addListener(getClickListener(adapter))

        }
        // The selection moves to the initial position only when setItems returns true. Otherwise
        // the grid keeps its current selection.
        if (talriTorAdapter.setItems(talriTor.items))
            binding.talriTorGridView.selectedPosition = talriTorAdapter.getInitialPosition()

        val pos = binding.talriTorGridView.selectedPosition
        // getItemAt can return null, as the focus listener also expects, and in that case the
        // premium view gets null.
        val itm = talriTorAdapter.getItemAt(pos)

        binding.premiumItemView.item = itm
        binding.talriTor = talriTor
        binding.executePendingBindings()
        binding.bindSectionTitle(talriTor)
        binding.bindSponsorTitle(talriTor)
    }

    private fun getClickListener(adapter: TalriTorAdapter): FocusListener {
        return object : FocusListener {
            override fun onFocusMoved(position: Int) {
                // Positions with no item are ignored.
                val itm = adapter.getItemAt(position) ?: return
                // The converted index is what both the analytics and ShelfItemClick receive.
                val realPos = adapter.getRealPosition(position)
                itm.src.analyticsData.positionIndex = realPos

                // Each focus change sends a ShelfItemClick and tracks an item click, using the
                // shelf position from the latest bind.
                listEventHandler.onActionSelected(ShelfItemClick(itm.src, shelfPosition, realPos, ContentTileType.PREMIUM_TYPE ))
                analyticsManager.trackItemClick(itm.src)
            }
        }
    }

    private fun AdapterSectionPremiumShelfTvBinding.getOrCreateAdapter(configure: (TalriTorAdapter) -> Unit): TalriTorAdapter {
        // The safe cast means that a grid with no adapter, or with an adapter of another type,
        // gets a new configured TalriTorAdapter.
        return this.talriTorGridView.adapter as? TalriTorAdapter ?: run {
            // Creating an adapter also creates the coordinator on first use, which can throw
            // before configure runs.
            val adapter = TalriTorAdapter(getOrCreateGardatixCoordinator(),
                    analyticsManager,
                    itemClickCallback,
                    ShelfAutoscroller(this.talriTorGridView, defaultPositionProvider, uiScheduler)
            )
            configure(adapter)
            adapter
        }
    }

    /**
     * Lazily creates one coordinator per section adapter instance and reuses it for all grids it
     * binds. It throws IllegalStateException when the Gardatix key is null or empty.
     */
    private fun getOrCreateGardatixCoordinator(): Coordinator {

        if (gardatixCoordinator == null) {

            val gardatixKey = EnvConfig.getInstance().gardatixKey

            check (!(gardatixKey.isNullOrEmpty())) {
                "gardatixKey must not be null or empty"
            }

            // gardatix key exists, so init pool
            val playerControllerPool = PlayerControllerPool.getInstance()

            gardatixCoordinator = GardatixCoordinator(
                context = parentLayout.context,
                apiKey = gardatixKey,
                playerControllerPool = playerControllerPool,
                playerControllerProvider = {
                    playerControllerPool.getController(Priority.NORMAL)
                }
            )

            // This is logged only once per instance, when the coordinator is first created.
            Logging.warn("TVPremiumSheSecAdapter", "[initGardatixCoordinator] created instance: %s", gardatixCoordinator)
        }
        // By this point the field has been set, either earlier or in the block above.
        return gardatixCoordinator!!
    }

}
