package com.cylara.data.model.api.bff

import app.core.manager.AppResources

/**
 * Looks the text up in the app's resources on every call.
 */
fun getFormat(resId: Int): String = AppResources.getInstance().getString(resId)

// The literal text "null" counts as no value.
fun String.isValidString(): Boolean = this.isNotEmpty() && this != "null"

// The same check in call form, as the tiles' text builders use it.
@JvmName("isValidStringValue")
fun isValidString(value: String): Boolean = value.isValidString()
