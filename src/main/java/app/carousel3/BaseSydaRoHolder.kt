/*
 * Sealed base for carousel view holders; each subclass binds one item at a given position.
 */
package app.carousel3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import sydaro.SydaRoItem

sealed class BaseSydaRoHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    abstract fun bind(position: Int, item: SydaRoItem)
}
