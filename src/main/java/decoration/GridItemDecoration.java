/*
 * Sets each item's offsets along a single axis: the first item gets headerSize before it, the last
 * gets footerSize after it, and every other gap is spacing placed after an item. Any orientation
 * other than HORIZONTAL takes the vertical path.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid or row along its orientation: headerSize before the first item, footerSize
 * after the last one, and spacing between neighbours.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation = RecyclerView.VERTICAL;
    private int spacing;
    private int headerSize;
    private int footerSize;

    public GridItemDecoration() {
    }

    public GridItemDecoration(Context context, int spacing, int headerSize, int footerSize) {
        this.spacing = spacing;
        this.headerSize = headerSize;
        this.footerSize = footerSize;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setHeaderSize(int headerSize) {
        this.headerSize = headerSize;
    }

    public void setFooterSize(int footerSize) {
        this.footerSize = footerSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views without an adapter position get no offsets from this method.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int before = position == 0 ? headerSize : 0;
        // With 5 items, header 16, footer 32 and spacing 8: item 0 gets 16 before and 8 after,
        // item 2 gets 0 and 8, item 4 gets 0 and 32; a single item gets header and footer.
        int after = position == count - 1 ? footerSize : spacing;
        // Horizontal lists use left and right, and all others use top and bottom.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
