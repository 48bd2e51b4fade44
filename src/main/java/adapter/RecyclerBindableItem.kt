/*
 * A bindable item that must also be attached to a RecyclerView.
 */
package adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

interface RecyclerBindableItem<B : ViewDataBinding, T> : BindableItem<B, T> {
  fun attachToRecyclerView(recyclerView: RecyclerView)
}
