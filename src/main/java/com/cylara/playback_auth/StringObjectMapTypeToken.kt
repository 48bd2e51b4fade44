/*
 * Captures the generic type HashMap<String, Any> so Gson can deserialize into it.
 */
package com.cylara.playback_auth

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeToken: TypeToken<HashMap<String, Any>>()
