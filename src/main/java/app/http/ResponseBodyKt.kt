/*
 * Extends OkHttp Response with checks for an expected or JSON body, and with a text reader that
 * leaves the body unconsumed.
 */
package app.http

import okhttp3.MediaType
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.BufferedSource
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

fun Response.hasBody() = promisesBody()

/**
 * Any exception while reading the content type yields false rather than propagating.
 */
fun Response.isJsonBody() = runCatching {
  val contentType: MediaType? = body?.contentType()
  contentType?.type == "application" && contentType.subtype == "json"
}.getOrDefault(false)

// Reads a copy of the fully buffered body, so the original body can still be consumed.
fun Response.charStream(): Reader? {
  val responseBody = body ?: return null

  val source: BufferedSource = responseBody.source()
  // Requesting Long.MAX_VALUE bytes pulls the whole remaining body into the source's buffer.
  source.request(java.lang.Long.MAX_VALUE)
  val buffer: Buffer = source.buffer

  var charset: Charset = Charsets.UTF_8
  val contentType: MediaType? = responseBody.contentType()
  if (contentType != null) {
    // A content type without a charset parameter falls back to UTF-8.
    charset = contentType.charset(Charsets.UTF_8) ?: Charsets.UTF_8
  }

  // Reading from a clone leaves the original buffered bytes unread for later consumers.
  return InputStreamReader(buffer.clone().inputStream(), charset)
}
