/*
 * Reports which video, audio, HDR, DRM and HDCP features the device hardware supports. Video and
 * audio checks mostly ask MediaCodecList for a decoder that accepts a bare MIME-only format.
 * Several audio checks also accept the result of isEncodingSupported, which asks media3
 * AudioCapabilities for the encoding and, on Fire TV, searches the HDMI encoding parameter string.
 * HDR and Dolby Vision rely on the colour spaces reported by the HardwareColorSpaceSupport base
 * class. DRM and max HDCP values come from MediaDrmCapabilities unless TestOverrides supplies a
 * non-null value.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.util

import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager
import android.media.MediaCodecList
import android.media.MediaFormat
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.media3.exoplayer.audio.AudioCapabilities
import com.sky.core.player.sdk.common.SupportedColorSpace
import com.sky.core.player.sdk.common.findRevokedDevice
import com.sky.core.player.sdk.data.DrmType
import playerutil.AmazonDeviceChecker
import playerutil.HDCPLevel

class HardwareCapabilitiesImpl(
    private val context: Context,
    private val codecs: MediaCodecList,
    private val buildPropProvider: BuildPropProvider,
    private val displayManager: DisplayManagerCompat,
    private val display4kChecker: Display4kChecker,
    private val audioManager: AudioManager,
    private val systemPropertiesProvider: SystemPropertiesProvider,
    private val mediaDrmCapabilities: MediaDrmCapabilities,
    private val sdkChecker: SdkChecker,
    private val testOverrides: TestOverrides,
    private val getAudioCapabilities: () -> AudioCapabilities = { AudioCapabilities.getCapabilities(context) }
) : HardwareColorSpaceSupport(context, displayManager, systemPropertiesProvider, sdkChecker) {

    override fun isHardware4kCapable(): Boolean {
        return display4kChecker.isDisplay4kCapable()
    }

    override fun isHardwareDolbyVisionCapable(): Boolean {
        // Both must hold: a Dolby Vision decoder alone returns false when the display reports only
        // SDR colour spaces.
        return isCodecSupported(MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION) && isHardwareHdrCapable()
    }

    override fun isHardwareDolbyAtmosCapable(): Boolean {
        // True if either Atmos carrier, EAC3-JOC or AC4, is available through a decoder or through
        // the output encodings.
        return isHardwareEac3JocCapable() || isHardwareAc4Capable() || hasDolbyAtmosEac3JocEncoding() || hasAc4Encoding()
    }

    override fun isHardwareHdrCapable(): Boolean {
        return hasHdrColorSpace()
    }

    private fun hasDolbyAtmosEac3JocEncoding(): Boolean {
        return isEncodingSupported("atmos", ENCODING_DOLBY_ATMOS_EAC3)
    }

    private fun hasAc4Encoding(): Boolean {
        return isEncodingSupported("atmos", ENCODING_AC4)
    }

    private fun hasHdrColorSpace(): Boolean {
        val colorSpaces = getHardwareSupportedColorSpaces()
        // A list holding only SDR gives false, and so does an empty list; one HDR-type entry next
        // to SDR is enough for true.
        return if (colorSpaces.isNotEmpty()) {
            colorSpaces.any { it != SupportedColorSpace.SDR }
        } else {
            false
        }
    }

    override fun isHardwareH265Capable(): Boolean {
        return isCodecSupported(MediaFormat.MIMETYPE_VIDEO_HEVC)
    }

    override fun isHardwareAc3Capable(): Boolean {
        return isCodecSupported(MediaFormat.MIMETYPE_AUDIO_AC3) ||
                isEncodingSupported("ac3", ENCODING_AC3)
    }

    override fun isHardwareEac3Capable(): Boolean {
        return isCodecSupported(MediaFormat.MIMETYPE_AUDIO_EAC3) ||
                isEncodingSupported("eac3", ENCODING_EAC3)
    }

    override fun isHardwareEac3JocCapable(): Boolean {
        return isCodecSupported(MediaFormat.MIMETYPE_AUDIO_EAC3_JOC) ||
                isEncodingSupported("eac3-joc", ENCODING_DOLBY_ATMOS_EAC3)
    }

    override fun isHardwareAc4Capable(): Boolean {
        return isCodecSupported(MediaFormat.MIMETYPE_AUDIO_AC4) ||
                isEncodingSupported("ac4", ENCODING_AC4)
    }

    private fun isEncodingSupported(name: String, encoding: Int): Boolean {
        // The provider is called on every check, so each call reads the audio capabilities afresh
        // rather than using a cached value.
        var supported = getAudioCapabilities().supportsEncoding(encoding)

        // On Amazon Fire TV devices, fall back to the encodings listed in
        // AudioManager.getParameters("hdmi_encodings").
        if (AmazonDeviceChecker.isFireTv(context)) {
            val hdmiEncodings = audioManager.getParameters("hdmi_encodings")
            if (!supported) {
                // The name must sit between separators, so "ac3" does not match the "eac3" in
                // "=eac3|" or "|eac3|".
                supported = hdmiEncodings.contains("|$name|") ||
                        hdmiEncodings.contains("=$name|") ||
                        hdmiEncodings.contains(";$name;") ||
                        hdmiEncodings.contains("=$name;")
            }
        }
        return supported
    }

    private fun isCodecSupported(type: String): Boolean {
        for (info in codecs.codecInfos) {
            // Only decoders count, so a device that can encode a format but not decode it reports
            // false.
            if (info.isEncoder) {
                continue
            }
            for (mimeType in info.supportedTypes) {
                if (mimeType.equals(type, ignoreCase = true)) {
                    // The type passed in is used, not the matched entry, so a difference in case
                    // between the two is ignored only by the comparison above.
                    val capabilities = info.getCapabilitiesForType(type)

                    if (capabilities.isFormatSupported(getMediaFormat(type))) {
                        return true
                    }
                    // Each codec lists a type at most once in practice, so after a rejected format
                    // the search moves on to the next codec.
                    break
                }
            }

        }

        return false
    }

    private fun getMediaFormat(codec: String) = MediaFormat().apply {
        setString(MediaFormat.KEY_MIME, codec)
    }

    override fun isHardwareHighEnd(): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Any one condition suffices. For example, an SDK 23 device with two cores and a low-RAM
        // flag still counts as high end.
        return (sdkChecker.isAboveOrEquals(SDK_CODE_23)
                || Runtime.getRuntime().availableProcessors() >= MINIMUM_REQUIRED_CORES
                || !am.isLowRamDevice
                || am.memoryClass >= MINIMUM_MEMORY_REQUIRED)
    }

    override fun isHardwareDrmRevoked(drmType: DrmType) =
        findRevokedDevice(context, buildPropProvider, drmType) != null

    override fun getHardwareDrmSecurityLevel(): String =
        testOverrides.drmSecurityLevel?.hwValue ?: mediaDrmCapabilities.getHardwareDrmSecurityLevel()

    override fun getHardwareMaxHDCPLevel(): HDCPLevel =
        testOverrides.maxHdcpLevel ?: mediaDrmCapabilities.getHardwareMaxHDCPLevel()

    override fun getHardwareHDCPLevel(): HDCPLevel =
        mediaDrmCapabilities.getHardwareHDCPLevel()

    companion object {
        private const val SDK_CODE_23 = 23
        private const val MINIMUM_REQUIRED_CORES = 4
        private const val MINIMUM_MEMORY_REQUIRED = 128
        private const val ENCODING_AC3 = 5
        private const val ENCODING_EAC3 = 6
        private const val ENCODING_AC4 = 17
        private const val ENCODING_DOLBY_ATMOS_EAC3 = 18
    }
}
