package com.cylara.peacocknotificationmodal

/**
 * Singleton object responsible for caching the most recently received PeacockNotificationDialogFragmentData.
 */
object NotificationCache {
    // Cache storage for the most recently received notification data
    private var cachedNotification: PeacockNotificationDialogFragmentData? = null
    /**
     * Only one notification is held at a time; caching for a new V4 ID replaces the previous
     * entry.
     */
    private var cachedV4Id: String = ""
    
    /**
     * Retrieves the cached notification data.
     * 
     * @param v4ID The V4 ID the notification was cached for
     * @return The cached PeacockNotificationDialogFragmentData, or null if none exists for this V4 ID
     */
    @JvmStatic
    fun getCachedNotification(v4ID: String): PeacockNotificationDialogFragmentData? {
        // Return null if the cached V4 ID doesn't match the requested V4 ID
        if (v4ID != cachedV4Id) {
            // A lookup with a different V4 ID returns null rather than another ID's data, so a
            // notification cached for one ID is never handed out under another.
            return null
        }
        return cachedNotification
    }
    
    /**
     * Caches the provided notification data.
     * 
     * @param v4ID The V4 ID to cache the notification for
     * @param notification The PeacockNotificationDialogFragmentData to be cached
     */
    @JvmStatic
    fun cacheNotification(v4ID: String, notification: PeacockNotificationDialogFragmentData) {
        cachedV4Id = v4ID
        cachedNotification = notification
    }
}
