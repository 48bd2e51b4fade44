/*
 * Downloads a JSON document from the given endpoint and splits its "piano" and "syvaLor" sections
 * into a ConfigPayload. getConfig wraps the blocking fetch in a cold Observable that runs on the
 * io scheduler. Each subscription makes one request, emits one payload and then completes.
 */
package com.solroria.android.nbcauth

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quatelin.leapsdk.authentication.syvalor.SyvaLorConfig
import com.quatelin.leapsdk.authentication.piano.PianoTokens
import com.solroria.android.nbcauth.model.ConfigPayload

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.Request

internal class ConfigRetriever(val configEndpoint: String) {

  private fun fetchConfig(): ConfigPayload {

    val request = Request.Builder()
        .url(configEndpoint)
        .build()

    // execute() blocks the calling thread, so this must run off the main thread; getConfig's
    // subscribeOn arranges that.
    val response = OkHttpClient().newCall(request).execute()
    // A missing body makes the fetch fail with IllegalStateException instead of producing an empty
    // payload.
    val responseBody = response.body?.string()
        ?: throw IllegalStateException("Error Fetching Config")

    val parser = JsonParser()
    // parse throws on malformed JSON, and asJsonObject below throws if the root is not a JSON
    // object.
    val obj = parser.parse(responseBody)
    val gson = Gson()

    // Both sections are read from one parsed JSON object; a missing "piano" or "syvaLor" key
    // passes null to Gson.
    val pianoParams = gson.fromJson<PianoTokens>(obj.asJsonObject.get("piano"), PianoTokens::class.java!!)
    val adobeParams = gson.fromJson<SyvaLorConfig>(obj.asJsonObject.get("syvaLor"), SyvaLorConfig::class.java!!)

    response.body?.close()

    return ConfigPayload(pianoParams, adobeParams)
  }

  private fun toObservable(): Observable<ConfigPayload> {
    // An exception thrown by fetchConfig inside create reaches the subscriber as onError, not as a
    // crash.
    return Observable.create { emitter ->
      emitter.onNext(fetchConfig())
      emitter.onComplete()
    }
  }

  internal fun getConfig(): Observable<ConfigPayload> {
    return toObservable()
        .subscribeOn(Schedulers.io())
  }
}
