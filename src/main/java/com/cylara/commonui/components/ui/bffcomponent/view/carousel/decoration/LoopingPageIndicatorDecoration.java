package com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter2;

/**
 * A {@link PageIndicatorDecoration} for a looping carousel, where the adapter may repeat its
 * items and the current page is derived from the first visible position modulo the page count.
 */

public class LoopingPageIndicatorDecoration extends PageIndicatorDecoration {

  @Override
  public int getPageCount(RecyclerView parent) {
    RecyclerView.Adapter adapter = parent.getAdapter();

    // A looping adapter reports its real item count separately
    if (adapter instanceof ItemAdapter2) {
      ItemAdapter2 loopingAdapter = (ItemAdapter2) adapter;
      // Only the real count is used so a repeated adapter still draws one dot per distinct item.
      return loopingAdapter.getRealItemCount();
    } else {
      return parent.getAdapter().getItemCount();
    }
  }

  @Override
  public int getCurrentPage(RecyclerView parent) {
    LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();

    // Returns -1 when there are no pages, which onDrawOver treats as "draw no active dot";
    // otherwise the first visible position folded into 0..pageCount-1, e.g. position 7 with 3
    // pages gives page 1.
    return getPageCount(parent) != 0 ? lm.findFirstVisibleItemPosition() % getPageCount(parent) : -1;
  }
}
