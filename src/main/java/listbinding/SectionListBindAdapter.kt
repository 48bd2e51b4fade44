/*
 * Pushes a bound section list into a RecyclerView's adapter by replacing its items, doing nothing
 * when the adapter is missing or of another type.
 */
package listbinding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.grid.BindingListTvAdapter
import com.cylara.data.model.api.bff.BffSection

object SectionListBindAdapter {
    @JvmStatic
    @BindingAdapter("sectionList")
    fun bindSectionList(recyclerView: RecyclerView, list: List<BffSection>) {
        (recyclerView.getAdapter() as? BindingListTvAdapter<BffSection>)?.also {
            it.replaceItems(list)
        }
    }
}
