/*
 * Names each state a download can be in, from setup to expiry.
 */
package com.sky.core.player.sdk.common.downloads

enum class DownloadState { Initialising, Queued, Paused, Downloading, Downloaded, Failed, Deleted, Expired }
