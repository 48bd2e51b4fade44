/*
 * Turns a media item, the Nielsen config and the current cast device into the plain value objects
 * used for Nielsen measurement. Every output field is a non-null string. Missing values anywhere
 * in the nullable chains fall back to an empty string or a fixed default, and program and title
 * text is cut to a maximum length. The only state kept here is the shared date formatter.
 */
package com.cylara.cpc.core.nielsen

import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.core.config.Nielsen
import com.cylara.cpc.core.model.CPMediaItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A null media item still yields metadata. Asset ID, program, title, length and air date become
 * empty, the other item fields take their defaults, and subBrand is copied from config.
 */
fun mapMetadata(
    cpMediaItem: CPMediaItem?,
    config: Nielsen
) = run {
    NielsenAssetMetadata(
        type = "content",
        assetID = cpMediaItem?.guid ?: "",
        program = cpMediaItem?.prineNix?.nielsen?.program?.trimmed()
            ?: "",
        title = cpMediaItem?.prineNix?.nielsen?.title?.trimmed().or(
                cpMediaItem?.prineNix?.nielsen?.program?.trimmed() ?: ""
            ),
        length = cpMediaItem?.prineNix?.origin?.durationInMilliseconds?.div(1000)?.toString() ?: "",
        airDate = cpMediaItem?.prineNix?.nielsen?.airDate?.let {
            // The air date is formatted as year, month and day digits, a space, then 24-hour time,
            // using the US locale.
            supportedFormat.format(it)
        } ?: "",
        isFullEpisode = if (cpMediaItem?.prineNix?.nielsen?.isFullEpisode == true) "y" else "n",
        adLoadType = cpMediaItem?.nielsenAdLoadType.or("2"),
        subBrand = config.subBrand,
        crossID1 = cpMediaItem?.prineNix?.nielsen?.crossId1.or("N/A"),
        crossID2 = cpMediaItem?.prineNix?.nielsen?.crossId2 ?: "",
        segB = config.segB ?: "",
        progen = cpMediaItem?.prineNix?.nielsen?.progen.or("GV"),
        adModel = cpMediaItem?.nielsenAdModel.or("2")
    )
}

fun mapNielsenConfig(
    config: Nielsen,
    appName: String,
    appVersion: String,
) = run {
    NielsenConfigData(
        appName = appName,
        appid = config.appId ?: "",
        sfcode = config.sfCode ?: "",
        nol_devDebug = NielsenDevDebug.NONE.value,
        appVersion = appVersion
    )
}

/**
 * Device fields are read from the cast session at call time, so with no session every device field
 * is empty. Only ottStatus differs from buildChromecastDisconnectData.
 */
fun buildChromecastConnectData(): NielsenChromecastConfig {
    val chromecastDevice = ChromecastData.instance?.castSession?.castDevice
    return NielsenChromecastConfig(
        ottStatus = "1",
        ottType = "casting",
        ottDevice = "chromecast",
        ottDeviceName = chromecastDevice?.friendlyName ?: "",
        ottDeviceID = chromecastDevice?.deviceId ?: "",
        ottDeviceManufacturer = "Google",
        ottDeviceModel = chromecastDevice?.modelName ?: "",
        ottDeviceVersion = chromecastDevice?.deviceVersion ?: ""
    )
}

fun buildChromecastDisconnectData(): NielsenChromecastConfig {
    val chromecastDevice = ChromecastData.instance?.castSession?.castDevice
    return NielsenChromecastConfig(
        ottStatus = "0",
        ottType = "casting",
        ottDevice = "chromecast",
        ottDeviceName = chromecastDevice?.friendlyName ?: "",
        ottDeviceID = chromecastDevice?.deviceId ?: "",
        ottDeviceManufacturer = "Google",
        ottDeviceModel = chromecastDevice?.modelName ?: "",
        ottDeviceVersion = chromecastDevice?.deviceVersion ?: ""
    )
}

private const val MAX_STRING_LENGTH = 512

/**
 * Keeps the first max characters; for example, a 600-character program becomes its first 512.
 */
private fun String.trimmed(max: Int = MAX_STRING_LENGTH): String {
    return if (length > max) {
        substring(0, max)
    } else {
        this
    }
}

private val supportedFormat = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US)

private fun String?.or(value: String): String = this ?: value
