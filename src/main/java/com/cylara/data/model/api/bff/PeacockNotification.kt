/*
 * An Item and Notifiable whose payload comes from the "data" field, null if missing.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class PeacockNotification(
    @SerializedName("data")
    val peacockNotificationData: PeacockNotificationData? = null,
): Item(), Notifiable
