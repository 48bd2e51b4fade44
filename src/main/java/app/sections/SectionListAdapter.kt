/*
 * Declares two ways to show a list of BffSection items in a RecyclerView: binding them into it, or
 * building an adapter with an optional event handler.
 */
package app.sections

import adapter.ItemEventHandler
import androidx.recyclerview.widget.RecyclerView
import com.cylara.data.model.api.bff.BffSection

interface SectionListAdapter {
    fun bindSections(sectionState: List<BffSection>, recyclerView: RecyclerView)

    fun createAdapter(
        recyclerView: RecyclerView,
        sections: List<BffSection>,
        listEventHandler: ItemEventHandler?
    ): RecyclerView.Adapter<*>
}
