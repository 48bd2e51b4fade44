/*
 * Shows one tab title in a RecyclerView row and reports focus and clicks to a TabListener. A Paint
 * set to the regular font at 17.5sp measures the title, and the title view's width is fixed to
 * that measurement at bind time. Focus does not re-measure, so the width stays the same when fonts
 * change. Being focused or selected raises alpha and switches to the regular typeface, while focus
 * alone turns the text black.
 */
package tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.TabSectionItemBinding
import app.device.spToPixels
import app.logging.Log2
import app.res4.FontResources
import app.res4.LayoutResources
import kotlin.math.ceil
import kotlin.math.roundToInt

class TabViewHolder(
    private val binding: TabSectionItemBinding,
    private val shelfPosition: Int,
    private val listener: TabListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Configured in init with the regular font so that measured widths match the focused or
     * selected style.
     */
    private val paint = Paint()
    /**
     * Null before the first bind. Until then clicks are ignored and focus treats the tab as
     * unselected.
     */
    private var item: TabItem? = null

    init {
        paint.typeface = ResourcesCompat.getFont(binding.root.context, FontResources.sourcesanspro_regular)
        paint.textSize = binding.root.context.spToPixels(17.5f)
        binding.root.setOnClickListener(this)
        binding.root.setOnFocusChangeListener(this)
    }

    fun bind(position: Int, item: TabItem) {
        Log2.verbose("LsgTabsAdapterTV", "[holder.bind] position: %s, item: %s", position, item)
        this.item = item
        with(binding.tabTitle) {
            text = item.title
            alpha = alphaFor(item.selected)
            typeface = fontFor(context, item.selected)
            // Width is fixed to the measured title width, rounded up
            layoutParams.width = ceil(this@TabViewHolder.paint.measureText(item.title)).roundToInt()
            // Needed because the width was changed directly on layoutParams, which does not
            // trigger a layout pass by itself.
            requestLayout()
        }
    }

    override fun onClick(v: View) {
        val position = adapterPosition
        // adapterPosition is NO_POSITION while the holder is detached or an adapter update is
        // pending, so such clicks are dropped.
        if (position == RecyclerView.NO_POSITION) return
        item?.also {
            listener.onTabClicked(position, it.title)
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val selected = item?.selected ?: false
        with(binding.tabTitle) {
            typeface = fontFor(v.context, hasFocus || selected)
            alpha = alphaFor(hasFocus || selected)
            // The colour depends only on focus, so a tab that is selected but not focused keeps
            // white text.
            setTextColor(colorFor(hasFocus))
            if (hasFocus) {
                listener.onTabFocused(shelfPosition, adapterPosition)
            }
        }
    }

    private fun alphaFor(focusedOrSelected: Boolean): Float {
        return if (focusedOrSelected) 1.0f else 0.6f
    }

    @ColorInt
    private fun colorFor(focused: Boolean): Int {
        return if (focused) Color.BLACK else Color.WHITE
    }

    private fun fontFor(context: Context, focusedOrSelected: Boolean): Typeface? {
        val id = if (focusedOrSelected) {
            FontResources.sourcesanspro_regular
        } else {
            FontResources.sourcesanspro_light
        }
        return ResourcesCompat.getFont(context, id)
    }

    companion object ViewHolderFactory {
        @LayoutRes
        private val layoutId = LayoutResources.lsg_tab_section_item

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches item views
         * itself.
         */
        fun create(parent: ViewGroup, shelfPosition: Int, listener: TabListener): TabViewHolder {
            val binding = TabSectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabViewHolder(binding, shelfPosition, listener)
        }
    }
}
