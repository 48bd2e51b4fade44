/*
 * Adapts the view model to a plain function type, so each plug event passed in goes to its
 * handlePlugEvent.
 */
package app.di2

import com.cylara.cloudpathwrapper.PlugEvent

internal class PlugEventHandler(private val receiver: VodTvControlsViewModel) : Function1<PlugEvent, Unit> {
    fun handlePlugEvent2(p0: PlugEvent) = receiver.handlePlugEvent(p0)
    override fun invoke(p0: PlugEvent) = handlePlugEvent2(p0)
}
