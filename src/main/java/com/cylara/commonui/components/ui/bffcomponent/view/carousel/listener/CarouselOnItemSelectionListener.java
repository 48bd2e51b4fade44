package com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by CarouselScrollListener which page holder became the selected one and which stopped
 * being it; the holder may be null when that position has no bound holder.
 */
public interface CarouselOnItemSelectionListener {

    void onItemSelected(RecyclerView.ViewHolder viewHolder);

    void onItemUnselected(RecyclerView.ViewHolder viewHolder);
}
