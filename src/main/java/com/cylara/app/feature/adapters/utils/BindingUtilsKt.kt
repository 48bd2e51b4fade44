/*
 * Applies a selection state to a view holder's data binding by matching its concrete binding class
 * and setting that binding's own variable. The variable differs by binding: `highlighted` for tile
 * and card bindings, `upcoming` for `VideoTileBaseBinding`, and `selected` for the rest. Any
 * binding class not listed is left untouched.
 */
package com.cylara.app.feature.adapters.utils

import androidx.databinding.ViewDataBinding
import com.cylara.app.feature.adapter.BindingViewHolder
import com.cylara.app.feature.sections.tv.databinding.ContinueVideoItemBinding
import com.cylara.app.feature.sections.tv.databinding.SectionVideoTvItemBinding
import com.cylara.app.feature.sections.tv.databinding.TileCardBinding
import com.cylara.app.feature.sections.tv.databinding.TvTileBinding
import com.cylara.app.feature.sections.tv.databinding.VideoTileBaseBinding
import com.cylara.app.feature.sections.tv.databinding.GardatixTileBindingBase

fun BindingViewHolder<ViewDataBinding>.setBindingSelected(selected: Boolean) {
  // Branches are tested in order, so a binding matching more than one type gets only the first
  // match.
  when (val binding = binding) {
    is ContinueVideoItemBinding -> {
      binding.selected = selected
    }
    is VideoTileBaseBinding -> {
      binding.upcoming = selected
    }
    is GardatixTileBindingBase -> {
      binding.selected = selected
    }
    is TileCardBinding -> {
      binding.highlighted = selected
    }
    is TvTileBinding -> {
      binding.highlighted = selected
    }
    is SectionVideoTvItemBinding -> {
      binding.selected = selected
    }
  }
}
