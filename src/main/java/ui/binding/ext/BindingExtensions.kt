/*
 * Lets a view holder switch on an "activated" look for whichever tile binding it wraps, by
 * dispatching on the binding's concrete generated type and calling that type's own setter.
 */
package ui.binding.ext

import adapter.BindingViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding7.BrandTileGradientBinding
import app.databinding7.GradientTileBinding
import app.databinding7.SelvaRoTileBinding
import app.databinding7.ListViewBinding
import app.databinding7.NowPlayingTileBinding
import app.databinding7.OverlayTileBinding
import app.databinding7.ProgressViewBinding
import app.databinding7.TileItemBinding
import app.databinding7.VideoTileBinding

fun BindingViewHolder<ViewDataBinding>.setActivated(activated: Boolean) {
    // Copying the holder's binding into a local val lets each branch smart-cast it. Each type
    // names the flag differently (upcoming, live, highlighted, selected state, selected), and a
    // binding of any unlisted type is left unchanged.
    when (val binding = this.binding) {
        is VideoTileBinding -> binding.setUpcoming(activated)
        is SelvaRoTileBinding -> binding.setUpcoming(activated)
        is BrandTileGradientBinding -> binding.setLive(activated)
        is NowPlayingTileBinding -> binding.setUpcoming(activated)
        is GradientTileBinding -> binding.setHighlighted(activated)
        is ProgressViewBinding -> binding.setActivated(activated)
        is ListViewBinding -> binding.setActivated(activated)
        is OverlayTileBinding -> binding.setSelectedState(activated)
        is TileItemBinding -> binding.setSelected(activated)
    }
}
