/*
 * Stores a mock error code and description in a private shared-preferences file and reads them
 * back as a MockAdobeError. Both functions do nothing when given a null context.
 */
package com.cylara.playback_auth_base.utils

import android.annotation.SuppressLint
import android.content.Context
import com.cylara.playback_auth_base.model.MockAdobeError

fun loadMockError(context: Context?): MockAdobeError? {
    val ctx = context ?: return null
    val prefs = ctx.getSharedPreferences("playback-auth-mock-error", Context.MODE_PRIVATE)
    val code = prefs.getString("adobeMockErrorCode", null)
    val description = prefs.getString("adobeMockErrorDescription", null)
    // Null comes back only when both values are absent or empty. If just one is set, the other
    // becomes an empty string.
    if (code.isNullOrEmpty() && description.isNullOrEmpty()) return null
    return MockAdobeError(code.orEmpty(), description.orEmpty())
}

@SuppressLint("ApplySharedPref")
fun saveMockError(context: Context?, errorCode: String, errorDescription: String) {
    val ctx = context ?: return
    val shared = ctx.getSharedPreferences("playback-auth-mock-error", Context.MODE_PRIVATE)
    // Store values
    shared.edit().putString("adobeMockErrorCode", errorCode).commit()
    shared.edit().putString("adobeMockErrorDescription", errorDescription).commit()
}
