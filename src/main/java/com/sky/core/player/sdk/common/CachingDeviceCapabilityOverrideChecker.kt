/*
 * Selects the device capability data from three JSON sources and keeps the one with the newest
 * timestamp: a bundled raw resource, a cache file in app storage and a string in Configuration.
 * The choice happens once, while the object is being built. Capability types missing from the
 * winner are filled in from the bundled default. The merged result is written back to the cache
 * file, and all hasCapability lookups use it. Property initialisers run in declaration order, so
 * gson must stay declared above deviceCapabilityLists, which uses it.
 */
package com.sky.core.player.sdk.common

import android.content.Context
import androidx.annotation.RawRes
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.util.BuildPropProvider
import com.sky.core.player.sdk.util.FileAccessProvider
import logging.Logger
import java.io.FileNotFoundException
import java.io.IOException

internal class CachingDeviceCapabilityOverrideChecker constructor(
    private val context: Context,
    private val configuration: Configuration,
    private val fileAccessProvider: FileAccessProvider,
    @RawRes private val resource: Int,
) : AbstractDeviceCapabilityOverrideChecker() {
    private val gson = GsonBuilder()
        .enableComplexMapKeySerialization()
        .create()

    /**
     * Computed once at construction, so this instance never sees later changes to the
     * configuration or the cache file.
     */
    private val deviceCapabilityLists: DeviceCapabilityLists = getDeviceCapabilityLists(resource)

    private fun getDeviceCapabilityLists(@RawRes resourceId: Int): DeviceCapabilityLists {
        // The default is loaded first because it is the fallback for both other sources. A failure
        // here is not caught and propagates out of the constructor.
        val defaultDeviceCapabilityList = loadDefaultDeviceCapabilityList(context, resourceId)
        val cachedDeviceCapabilityList = loadCachedDeviceCapabilityList(context)
            ?: defaultDeviceCapabilityList

        val configDeviceCapabilityList = loadConfigurationDeviceCapabilityList(configuration)
            ?: defaultDeviceCapabilityList

        // maxBy keeps the first element with the largest timestamp, so ties favour configuration,
        // then cache, then default. For example, timestamps config 5, cache 5, default 3 select
        // config. The list is never empty, so maxBy cannot throw.
        val active = listOf(
            configDeviceCapabilityList,
            cachedDeviceCapabilityList,
            defaultDeviceCapabilityList
        ).maxBy { it.timestamp }
        // This is an identity check, so every result except the configuration object, including
        // the default, is logged as CACHE.
        val source = if (active === configDeviceCapabilityList) "CONFIGURATION" else "CACHE"
        Logger.instance.debug(TAG) { "Using device capability list ($source) => ${active.timestamp}" }
        val activeWithAllTypes = ensureCapabilityTypes(active, defaultDeviceCapabilityList)
        // The merged list is cached, so the next start reads a file that covers every type known
        // to the default.
        storeDeviceCapabilityList(context, activeWithAllTypes)
        return activeWithAllTypes
    }

    /**
     * Builds a copy of active. Its own entries always win, and only types found in the default but
     * not in active are added. Schema and timestamp stay those of active.
     */
    private fun ensureCapabilityTypes(
        active: DeviceCapabilityLists,
        defaultDeviceCapabilityList: DeviceCapabilityLists,
    ): DeviceCapabilityLists {
        val activeWithAllTypes = mutableMapOf<DeviceCapabilityType, DeviceCapability>().apply {
            putAll(active.capabilities)
            defaultDeviceCapabilityList.capabilities.forEach { (type, value) ->
                if (!containsKey(type)) {
                    put(type, value)
                }
            }
        }
        return DeviceCapabilityLists(active.schema, active.timestamp, activeWithAllTypes)
    }

    private fun storeDeviceCapabilityList(context: Context, deviceCapabilityLists: DeviceCapabilityLists) {
        try {
            // append = false replaces the whole file. An IOException is only logged, and
            // construction still returns the in-memory result.
            fileAccessProvider.writer(context.getCachedDeviceCapabilityListFile(), append = false).use {
                it.write(gson.toJson(deviceCapabilityLists))
            }
        } catch (ex: IOException) {
            Logger.instance.warn(TAG, ex) { "Cannot store device capability" }
        }
    }

    /**
     * FileNotFoundException is caught before IOException because it is a subclass. A missing file
     * gives null quietly, and the caller then falls back to the default.
     */
    private fun loadCachedDeviceCapabilityList(context: Context): DeviceCapabilityLists? =
        try {
            fileAccessProvider.reader(context.getCachedDeviceCapabilityListFile()).use {
                gson.fromJson(it.readText(), DeviceCapabilityLists::class.java)
            }
        } catch (ex: JsonParseException) {
            Logger.instance.warn(TAG, ex) { "Cannot parse device capability from cache" }
            null
        } catch (ex: FileNotFoundException) {
            // A missing cache file is not an error
            null
        } catch (ex: IOException) {
            Logger.instance.warn(TAG, ex) { "Cannot load device capability from cache" }
            null
        }

    private fun loadConfigurationDeviceCapabilityList(configuration: Configuration): DeviceCapabilityLists? =
        try {
            // A null deviceCapabilities returns null without parsing. Only JsonParseException is
            // handled here.
            configuration.deviceCapabilities?.let { deviceCapabilities ->
                gson.fromJson(deviceCapabilities, DeviceCapabilityLists::class.java)
            }
        } catch (ex: JsonParseException) {
            Logger.instance.warn(TAG, ex) { "Cannot parse device capability from configuration" }
            null
        }

    private fun loadDefaultDeviceCapabilityList(context: Context, @RawRes resourceId: Int): DeviceCapabilityLists =
        context.resources.openRawResource(resourceId).bufferedReader().use {
            gson.fromJson(it.readText(), DeviceCapabilityLists::class.java)
        }

    /**
     * Looks the type up in the merged map. A type absent from every source passes null to
     * isAllowed.
     */
    override fun hasCapability(capabilityType: DeviceCapabilityType, buildPropProvider: BuildPropProvider) =
        isAllowed(deviceCapabilityLists.capabilities[capabilityType], buildPropProvider)

    private companion object {
        private val TAG: String = CachingDeviceCapabilityOverrideChecker::class.java.simpleName
    }
}
