package playerutil

import com.sky.core.player.sdk.common.DeviceCapabilityOverrideChecker
import com.sky.core.player.sdk.util.BuildPropProvider
import com.sky.core.player.sdk.util.HardwareCapabilities

/**
 * The device's audio and playback capabilities as a checker answers them from the build
 * properties, the capability overrides and the hardware (written from its subclass,
 * [AudioCapabilityChecker]).
 */
abstract class AudioCapabilityBase(
    buildPropProvider: BuildPropProvider,
    deviceCapabilityChecker: DeviceCapabilityOverrideChecker,
    open val hardware: HardwareCapabilities,
) {
    abstract fun supportsDolbyEac3(): Boolean

    abstract fun supportsTunneling(): Boolean

    abstract fun supportsDolbyAtmos(): Boolean

    abstract fun supportsVideo60fps(): Boolean

    abstract fun supportsAudioVideoOptimizations(): Boolean
}
