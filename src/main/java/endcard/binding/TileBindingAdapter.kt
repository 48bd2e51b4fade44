/*
 * Provides the data-binding adapter for the "tile" attribute, which maps a Tile through
 * EndCardTileContentImpl and sets the result on an EndCardTileContentView.
 */
package endcard.binding

import androidx.databinding.BindingAdapter
import app.resources15.EndCardTileContentImpl
import com.cylara.android.widget.endcard.tv.EndCardTileContentView
import com.cylara.data.model.api.bff.Tile

object TileBindingAdapter {

    @JvmStatic
    @BindingAdapter("tile")
    fun bindTile(view: com.cylara.android.widget.endcard.tv.EndCardTileContentView, tile: Tile?) {
        // A null tile leaves the view's content unchanged.
        tile?.let {
            val mapper = EndCardTileContentImpl
            val content = mapper.create(it)
            view.setContent(content)
        }
    }
}
