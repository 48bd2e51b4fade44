/*
 * Tests the colour spaces and the HDR capability reported by HardwareCapabilitiesImpl, built on
 * Robolectric's system services with the HDMI HDR system property as the only input that varies.
 * Before each test, the default display's shadow is given HDR10 and Dolby Vision support. Each
 * call to the helper builds a new instance, so one test can compare property values, and the Fire
 * TV case adds that system feature first.
 */
package com.sky.core.player.sdk.util

import android.content.Context
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.media.MediaCodecList
import android.media.MediaDrm
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.media3.common.C
import androidx.media3.exoplayer.audio.AudioCapabilities
import buildprop.DefaultBuildPropProvider
import com.sky.core.player.sdk.common.SupportedColorSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playerutil.DisplayManagerDisplay4kChecker
import playerutil.SdkIntChecker

/**
 * The device's colour spaces the SDK offers: those the display reports, by priority; a Fire TV
 * whose HDMI output is forced to SDR offers SDR only.
 */
@RunWith(RobolectricTestRunner::class)
class HardwareCapabilitiesImplTest {

    /**
     * The Robolectric application context that supplies every system service the helper uses.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so both tests start from a display that reports the two HDR types.
     */
    @Before
    fun hdrDisplay() {
        val display = context.getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY)
        // The float arguments are luminance values that the shadow stores; only the listed HDR
        // types are asserted on.
        shadowOf(display).setDisplayHdrCapabilities(
            Display.DEFAULT_DISPLAY, 1000f, 500f, 0.5f,
            Display.HdrCapabilities.HDR_TYPE_HDR10, Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
        )
    }

    /**
     * Every dependency is a real or Robolectric-backed object except the system properties, where
     * only persist.sys.hdmi.hdr.enable answers, with hdmiHdr, and every other key gives null.
     */
    private fun hardware(hdmiHdr: String?): HardwareCapabilitiesImpl {
        val displayManager = DisplayManagerCompat.getInstance(context)
        return HardwareCapabilitiesImpl(
            context = context,
            codecs = MediaCodecList(MediaCodecList.ALL_CODECS),
            buildPropProvider = DefaultBuildPropProvider(),
            displayManager = displayManager,
            display4kChecker = DisplayManagerDisplay4kChecker(displayManager) { Point() },
            audioManager = context.getSystemService(AudioManager::class.java)!!,
            systemPropertiesProvider = object : SystemPropertiesProvider {
                // Only this key is answered; every other key gives null.
                override fun get(key: String) = if (key == "persist.sys.hdmi.hdr.enable") hdmiHdr else null
            },
            mediaDrmCapabilities = MediaDrmCapabilities(MediaDrm(C.WIDEVINE_UUID), SdkIntChecker()),
            sdkChecker = SdkIntChecker(),
            testOverrides = TestOverrides(),
            getAudioCapabilities = { AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES },
        )
    }

    @Test
    fun theDisplaysHdrTypesAreOfferedByPriority() {
        // Without the Fire TV feature, the forced-SDR property has no effect: Dolby Vision comes
        // first, then HDR10, then SDR.
        val hardware = hardware(hdmiHdr = "forcedsdr")
        assertEquals(
            listOf(SupportedColorSpace.DOLBY_VISION, SupportedColorSpace.HDR_10, SupportedColorSpace.SDR),
            hardware.getHardwareSupportedColorSpaces()
        )
        assertTrue(hardware.isHardwareHdrCapable())
    }

    @Test
    fun aFireTvForcedToSdrOffersSdrOnly() {
        // The Fire TV system feature, set on the shadow package manager, is what makes the HDMI
        // property count.
        shadowOf(context.packageManager).setSystemFeature("amazon.hardware.fire_tv", true)
        // A Fire TV forced to SDR offers SDR only and is not HDR capable; the value "enabled"
        // keeps it HDR capable.
        assertEquals(listOf(SupportedColorSpace.SDR), hardware(hdmiHdr = "forcedsdr").getHardwareSupportedColorSpaces())
        assertFalse(hardware(hdmiHdr = "forcedsdr").isHardwareHdrCapable())
        assertTrue(hardware(hdmiHdr = "enabled").isHardwareHdrCapable())
    }
}
