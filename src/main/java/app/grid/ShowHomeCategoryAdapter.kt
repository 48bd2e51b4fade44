/*
 * Builds the show home adapter by registering section type adapters on the inherited
 * BindingListTvAdapter, which binds each BffSection row through the first registered adapter whose
 * isBindable accepts it. Registration order therefore decides which adapter wins when more than
 * one matches. Several adapters share the same gradientBackgroundEvent, rowNumberMapper and
 * isMaskEnabled lambdas. The handler is set in init because onBindViewHolder reads the lateinit
 * handler field.
 */
package app.grid

import adapter.ItemEventHandler
import analytics2.AnalyticsGatewayImpl
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsAdapter
import app.marketing.MarketingAnalyticsAdapter
import app.marketing2.MarketingAnalyticsGateway
import app.messages.MessageSectionTypeAdapter
import app.player.controller.PlayerController
import app.player.controller.PlayerControllerPool
import app.player.controller.Priority
import app.player2.GroupedValsaLioSectionBinder
import app.player2.LinksSelectableGroupSectionAdapter
import app.player2.MarketingModuleSectionAdapter
import app.player2.ShelfSectionAdapterTV
import app.player2.TvTalriTorSectionAdapter
import app.res4.ResourceIds
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffSection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Show home adapter that lists [BffSection] rows through the show home section type adapters,
 * reporting focused positions to the given [item event handler][ItemEventHandler].
 */
class ShowHomeCategoryAdapter(
    showHomeRecyclerView: RecyclerView,
    groupValsaLioTabsFocusAnchor: View,
    listEventHandler: ItemEventHandler,
    gradientBackgroundEvent: GradientBackgroundEvent,
    playerControllerPool: PlayerControllerPool,
) : BindingListTvAdapter<BffSection?>() {

    /**
     * Adds one to the index it is given, so 0 becomes 1.
     */
    private val rowNumberMapper: (Int) -> Int = { it + 1 }
    /**
     * Reads the auth manager on every call rather than once, so callers see its state at call
     * time.
     */
    private val isMaskEnabled: () -> Boolean = { CloudPathManager.getInstance().authManager.isEnabled }
    /**
     * Asks the pool for a NORMAL priority controller on each call; nothing is cached here.
     */
    private val playerControllerProvider: () -> PlayerController = { playerControllerPool.getController(Priority.NORMAL) }

    init {

        // add show home category item type adapters
        addTypeAdapter(MessageSectionTypeAdapter())
        addTypeAdapter(ShelfSectionAdapterTV(gradientBackgroundEvent, rowNumberMapper))
        addTypeAdapter(LinksSelectableGroupSectionAdapter(gradientBackgroundEvent, rowNumberMapper))
        addTypeAdapter(GroupedValsaLioSectionBinder(groupValsaLioTabsFocusAnchor, gradientBackgroundEvent, rowNumberMapper))
        // @formatter:off
        addTypeAdapter(MarketingModuleSectionAdapter(playerControllerProvider, isMaskEnabled, gradientBackgroundEvent, MarketingAnalyticsAdapter(MarketingAnalyticsGateway(context = showHomeRecyclerView.context.applicationContext, scheduler = Schedulers.io()))))
        addTypeAdapter(TvTalriTorSectionAdapter(showHomeRecyclerView, isMaskEnabled, gradientBackgroundEvent, AnalyticsAdapter(AnalyticsGatewayImpl(context = showHomeRecyclerView.context.applicationContext, scheduler = Schedulers.io())), AndroidSchedulers.mainThread()))
        // @formatter:on

        this.setListEventHandler(listEventHandler)

        // The inherited getItemId then returns the position as the id, so the row at 3 gets id 3;
        // RecyclerView requires this flag to be set before observers are registered.
        this.setHasStableIds(true)
    }
}
