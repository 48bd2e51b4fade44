package shelves

import adapter.ItemEventHandler
import androidx.recyclerview.widget.RecyclerView
import app.grid.BindingListTvAdapter
import app.player2.ShelfSectionAdapterTV
import app.sections.SectionListAdapter
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffSection

/**
 * The live player's shelf rows under the guide: one horizontal shelf per section, each row at its
 * own list position. The live screen draws no gradient background, so the rows' gradient events
 * stay with this adapter.
 */
class LiveShelfListAdapter : SectionListAdapter {

    override fun createAdapter(
        recyclerView: RecyclerView,
        sections: List<BffSection>,
        listEventHandler: ItemEventHandler?
    ): RecyclerView.Adapter<*> {
        val adapter = BindingListTvAdapter<BffSection?>()
        listEventHandler?.let { adapter.setListEventHandler(it) }
        adapter.addTypeAdapter(ShelfSectionAdapterTV(GradientBackgroundEvent()) { position -> position })
        adapter.replaceItems(sections)
        return adapter
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindSections(sectionState: List<BffSection>, recyclerView: RecyclerView) {
        (recyclerView.adapter as? BindingListTvAdapter<BffSection?>)?.replaceItems(sectionState)
    }
}
