/*
 * Extensions on IterableInAppMessage that parse its customPayload JSON into IterableCustomPayload
 * with a new Gson on each call, so isTriggered, isTestingOverride and toDebugString each parse it
 * again; markConsumed passes the message to IterableManager.showInApp.
 */
package com.cylara.nbcapp.iterable

import com.google.gson.Gson
import com.iterable.iterableapi.IterableInAppMessage
import com.cylara.logic.managers.iterable.IterableManager

fun IterableInAppMessage.toCustomPayload(): IterableCustomPayload {
    return Gson().fromJson(customPayload.toString(), IterableCustomPayload::class.java)
}

fun IterableInAppMessage.isTestingOverride(): Boolean {
    return toCustomPayload().testingOverride
}

fun IterableInAppMessage.isTriggered(): Boolean {
    return toCustomPayload().triggered
}

fun IterableInAppMessage.markConsumed() {
    IterableManager.showInApp(this)
}

fun IterableInAppMessage.toDebugString(): String =
    "$this" +
            "\ncampaignId = $campaignId" +
            "\ncustomPayload = ${this.toCustomPayload()}" +
            "\nexpiresAt = $expiresAt"
