package com.sky.core.player.sdk.util

import playerutil.HDCPLevel as CloudPathWrapper

/**
 * Shared holder for overriding the DRM security level and the maximum HDCP level.
 */
@Suppress("ExposedPublicClass", "ExposedSupertypeOfPublicClass", "UndocumentedPublicClass")
public class TestOverrides {
    /**
     * Both fields start as null, which leaves the hardware values untouched.
     */
    public var drmSecurityLevel: DrmSecurityLevel? = null
    public var maxHdcpLevel: CloudPathWrapper? = null

    /**
     * hwValue holds the security-level string, for example "L1".
     */
    public enum class DrmSecurityLevel(public val hwValue: String) {
        L1("L1"),
        L2("L2"),
        L3("L3"),
    }

    public companion object {
        /**
         * A single shared instance, so any change here affects every caller of getInstance.
         */
        private val instance = TestOverrides()

        public fun getInstance(): TestOverrides = instance
    }
}
