/*
 * Wraps an OkHttp Call so that callers receive a CallHandle.
 */
package httpcall

import okhttp3.Call

class CallWrapper(private val call: Call) : CallHandle
