/*
 * Item decoration that gives each grid item top and right offsets equal to the network collection
 * horizontal spacing dimension, and leaves left and bottom at zero.
 */
package app.bff.networks;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nbcu.tve.bravotv.androidtv.R;

public class NetworkSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Resources resources = view.getContext().getResources();
        // The pixel size is already a whole number, so the float and int casts leave it unchanged.
        float leftSpacing = resources.getDimensionPixelSize(R.dimen.network_collection_horizontal_spacing);
        outRect.set(0, (int) leftSpacing, (int) leftSpacing, 0);
    }
}
