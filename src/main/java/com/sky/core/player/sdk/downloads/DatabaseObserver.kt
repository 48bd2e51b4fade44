package com.sky.core.player.sdk.downloads

/**
 * Told when the download database has been deleted; written from its callers, which only hand it to the
 * [DownloadManager] (no caller calls a member of it).
 */
interface DatabaseObserver
