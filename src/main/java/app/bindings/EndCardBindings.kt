/*
 * Data-binding adapters for end-card views. One hands a non-null Tile to an EndCardTileView as
 * content built by EndCardTileContentImpl. The other waits for the ImageView's next global layout
 * pass, then loads the background through ImageLoader with the black-to-transparency mask as
 * placeholder. A null tile or null image URL leaves the view untouched.
 */
@file:JvmName("EndCardBindings")

package app.bindings

import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import app.images.ImageDimension
import app.images.ImageLoader
import app.resources15.DrawableIds
import app.resources15.EndCardTileContentImpl

import com.cylara.android.widget.endcard.mobile.EndCardTileView
import com.cylara.data.model.api.bff.Tile

@BindingAdapter("tile", "isMainTile")
fun EndCardTileView.bindEndCardTile(tile: Tile?, isMainTile: Boolean) {
    tile?.let { setContent(EndCardTileContentImpl.create(it), isMainTile) }
}

@BindingAdapter("endCardBackgroundImage", "imageDimension")
fun ImageView.bindEndCardBackground(backgroundImage: String?, dimension: ImageDimension) {
    backgroundImage?.let {
        // Load once, after the view has been laid out.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Without this removal, every later layout pass would start another load of the
                // same image.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadImageDimension(this@bindEndCardBackground, it, DrawableIds.mask_black_to_transparency, dimension)
            }
        }
        // Each call to the adapter registers its own listener, so binding twice before layout
        // queues two loads.
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }
}

private fun loadImageDimension(
    imageView: ImageView,
    imageUrl: String,
    placeHolder: Int,
    imageDimension: ImageDimension
) {
    ImageLoader.loadCached(imageView, imageUrl, placeHolder, imageDimension)
}
