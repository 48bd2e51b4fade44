package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Spacing of the shows screen's horizontal rows: shows_horizontal_spacing after every item, the
 * last one included (ShowsBindingAdapters sizes the network row on that rule).
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.right = view.getResources().getDimensionPixelSize(R.dimen.shows_horizontal_spacing);
    }
}
