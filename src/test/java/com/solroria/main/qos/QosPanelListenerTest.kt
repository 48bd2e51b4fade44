/*
 * Checks that QosPanelListener fills a QosPanel attached after store updates with values it had
 * already received, and updates the panel's text views as discontinuity and ad events arrive. The
 * listener is created before the dispatch, and the panel only after the looper has been idled.
 */
package com.solroria.main.qos

import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.solroria.adinsertion.exoplayeradapter.R
import com.solroria.adinsertion.qos.QosPanel
import com.solroria.main.redux.ReStore
import com.solroria.main.redux.actions.DeviceIpDefinedAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QosPanelListenerTest {

    @Test
    fun aPanelAttachedLateShowsWhatTheStoreToldBeforeAndCountsDiscontinuities() {
        ReStore.disposeStore()
        val listener = QosPanelListener()
        // The device IP reaches the store before any panel exists.
        ReStore.store.dispatch(DeviceIpDefinedAction("203.0.113.7"))
        // Idling lets the store's change reach the listener before any panel exists.
        shadowOf(Looper.getMainLooper()).idle()

        val panel = QosPanel(RuntimeEnvironment.getApplication(), null)
        listener.initializeQosPanel(panel)
        fun text(id: Int) = panel.findViewById<TextView>(id)!!.text.toString()
        assertEquals("Device IP: 203.0.113.7", text(R.id.qos_deviceIP))
        assertEquals("Version 4.0.42 build -1", text(R.id.qos_version))

        listener.onDiscontinuityCountedEvent()
        listener.onDiscontinuityCountedEvent()
        // Two events show 2, counted from zero for a new listener.
        assertEquals("Discontinuities: 2", text(R.id.qos_discontinuityCount))

        // The break's counts wait for the ad's own sequence, which the ad start then fills in.
        listener.onAdBreakStartedEvent(3, 2, 1)
        listener.onAdStartedEvent(2, "https://ads.invalid/ad2.m3u8")
        // The break start's (3, 2, 1) reads as 3 ads, 2 breaks, break 1, and the ad start supplies
        // ad 2.
        assertEquals("Ad 2 of 3, break 1 of 2", text(R.id.qos_ad_count))
        assertEquals("Ad URL: https://ads.invalid/ad2.m3u8", text(R.id.qos_ad_url))
    }
}
