/*
 * Forwards a position to onShelfVisible on the receiver, which must be a HomeFragment.
 */
package com.cylara.commonui.components.ui.home.view

internal class HomeFragmentShelfVisibleItemDecorationClosure(
    private val receiver: Any?,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        (receiver as HomeFragment).onShelfVisible(position)
    }
}
