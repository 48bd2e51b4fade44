/*
 * Answers audio and video capability questions by combining hardware reports with override checks
 * that read build properties. Dolby EAC3 and Atmos need both a hardware flag and the EAC3
 * capability. Tunneling, 60fps video and audio/video optimisations rely on the override checker
 * alone.
 */
package playerutil

import com.sky.core.player.sdk.common.DeviceCapabilityOverrideChecker
import com.sky.core.player.sdk.common.DeviceCapabilityType
import com.sky.core.player.sdk.util.BuildPropProvider
import com.sky.core.player.sdk.util.HardwareCapabilities

class AudioCapabilityChecker(
    private val buildPropProvider: BuildPropProvider,
    private val deviceCapabilityChecker: DeviceCapabilityOverrideChecker,
    override val hardware: HardwareCapabilities
) : AudioCapabilityBase(buildPropProvider, deviceCapabilityChecker, hardware) {

    /**
     * A getter, so the override checker is queried again on every read instead of being cached.
     */
    private val hasEac3Capability: Boolean
        get() = deviceCapabilityChecker.hasCapability(DeviceCapabilityType.EAC3, buildPropProvider)

    override fun supportsDolbyEac3(): Boolean =
        hardware.isHardwareEac3Capable() && hasEac3Capability

    override fun supportsTunneling(): Boolean =
        deviceCapabilityChecker.hasCapability(DeviceCapabilityType.TUNNELING, buildPropProvider)

    /**
     * Atmos is gated on the EAC3 capability, not on an Atmos capability of its own.
     */
    override fun supportsDolbyAtmos(): Boolean =
        hardware.isHardwareDolbyAtmosCapable() && hasEac3Capability

    override fun supportsVideo60fps(): Boolean =
        deviceCapabilityChecker.hasCapability(DeviceCapabilityType.VIDEO_60FPS, buildPropProvider)

    override fun supportsAudioVideoOptimizations(): Boolean =
        deviceCapabilityChecker.hasCapability(
            DeviceCapabilityType.AUDIO_VIDEO_OPTIMIZATIONS,
            buildPropProvider
        )
}
