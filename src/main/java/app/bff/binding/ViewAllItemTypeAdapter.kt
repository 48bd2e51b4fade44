/*
 * Binds a view-all button: it shows the CTA link title and forwards clicks to the handler given at
 * construction.
 */
package app.bff.binding

import app.databinding2.ConstraintTextBinding
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.ViewAllItem
import com.nbcu.tve.bravotv.androidtv.R
import events.EventHandler
import binder.ItemBinder

class ViewAllItemTypeAdapter(private val clickEventHandler: EventHandler<ViewAllItem>) :
    ItemBinder<ConstraintTextBinding, Item?> {
    override val layoutRes: Int get() = R.layout.bff_section_view_all_item

    override fun bind(
        binding: ConstraintTextBinding,
        item: Item?,
        eventHandler: EventHandler<Item?>?,
        position: Int
    ) {
        // Items of any other type leave the view untouched.
        if (item !is ViewAllItem) {
            return
        }

        // A missing CTA or link shows empty text, while the content description is then set to
        // null.
        binding.titleText.text = item.viewAllCta?.ctaLink?.title ?: ""
        binding.constraintContainer.contentDescription = item.viewAllCta?.ctaLink?.title
        binding.constraintContainer.setOnClickListener {
            // position is captured when bind runs, so a view bound with -1 ignores every click.
            if (position == -1) {
                return@setOnClickListener
            }
            val eventItem = item as ViewAllItem
            clickEventHandler.handle(eventItem)
        }
    }

    override fun accepts(item: Item?): Boolean = item?.component == Item.ComponentType.VIEW_ALL_BUTTON
}
