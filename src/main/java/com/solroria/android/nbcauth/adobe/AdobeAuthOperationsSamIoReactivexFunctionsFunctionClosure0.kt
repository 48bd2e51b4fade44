package com.solroria.android.nbcauth.adobe

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an RxJava [Function].
 */
internal class AdobeAuthOperationsSamIoReactivexFunctionsFunctionClosure0(
    private val function: (Any) -> Any
) : Function<Any, Any> {

  override fun apply(o: Any): Any {
    return function(o)
  }
}
