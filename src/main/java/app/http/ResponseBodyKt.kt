package app.http

import a00.e_2
import j00.g_2
import uz.e0_2
import uz.y_2
import yy.d_2
import java.io.InputStreamReader
import java.io.Reader
import java.nio.charset.Charset

fun e0_2.hasBody() = e_2.c(this)

/**
 * Any failure while reading the content type yields false instead of throwing.
 */
fun e0_2.isJsonBody() = runCatching {
  val contentType: y_2? = a()?.contentType()
  contentType?.i() == "application" && contentType.h() == "json"
}.getOrDefault(false)

// Reads a copy of the fully buffered body, so the original body can still be consumed.
fun e0_2.charStream(): Reader? {
  val responseBody = a() ?: return null

  val source: g_2 = responseBody.source()
  // Requests the whole stream so the buffer holds the entire body before it is cloned.
  source.request(java.lang.Long.MAX_VALUE)
  val buffer: j00.e_2 = source.E()

  var charset: Charset = d_2.b
  val contentType: y_2? = responseBody.contentType()
  if (contentType != null) {
    // Falls back to the default charset when the content type names none.
    charset = contentType.c(d_2.b) ?: d_2.b
  }

  return InputStreamReader(buffer.clone().l0(), charset)
}
