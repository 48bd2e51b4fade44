package app.messages

import adapter.BindableItem
import adapter.ItemEventHandler
import androidx.databinding.ViewDataBinding
import app.ids3.LayoutIds
import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.MessageSection
import ui.databinding.MessageSectionBinding

/**
 * [BindableItem] adapter for [MessageSection] sections of type
 * [BffSection.SectionComponent.MESSAGE].
 */
class MessageSectionTypeAdapter : BindableItem<ViewDataBinding, BffSection?> {

    override val layoutResId: Int get() = LayoutIds.message_section

    /**
     * A null item is never bindable, since the safe call yields null, which is not MESSAGE.
     */
    override fun isBindable(item: BffSection?): Boolean =
        item?.component == BffSection.SectionComponent.MESSAGE

    override fun bind(binding: ViewDataBinding, section: BffSection?, eventHandler: ItemEventHandler, position: Int) {
        // Fails fast with the received object in the message when the adapter is paired with the
        // wrong layout binding.
        check(binding is MessageSectionBinding) {
            "[MessageSectionTypeAdapter.bind] binding must be instance of MessageSectionBinding, but received: $binding"
        }
        // Reached only via the component check in isBindable, but the class itself is also
        // checked, because binding.setItem takes a MessageSection.
        check(section is MessageSection) {
            "[MessageSectionTypeAdapter.bind] section must be instance of MessageSection, but received: $section"
        }

        binding.setItem(section)
    }
}
