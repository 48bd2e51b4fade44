package com.cylara.authentication.dataaccess.api.interceptor

import com.cylara.authentication.config.AuthConfig
import app.logging.Log2
import okhttp3.Interceptor
import okhttp3.Response

internal class IdmHeadersInterceptor(private val config: AuthConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()

        // Normalises the version prefix, for example "2" becomes "v2" and "V2" stays as is.
        val version = config.idmVersion.run { if(startsWith("v", ignoreCase = true)) this else "v$this" }

        // check whether idmReq.Content-Type is set
        val contentType = req.header("Content-Type")

        Log2.verbose(TAG, "[intercept] contentType: '%s', url: %s", contentType, req.url)

        with(req.newBuilder()) {
            // post header for each idm request
            addHeader(IDM_VERSION, version)

            // update header
            // If content-type != application/x-www-form-urlencoded, set "Content-Type: application/json;charset=UTF-8"
            if(contentType == null || !contentType.contains(APPLICATION_URL_ENCODED)) {
                // Uses header, so the original Content-Type is replaced.
                // Requests without any Content-Type get the JSON type.
                header(CONTENT_TYPE, JSON_CONTENT_TYPE)
            }

            // set "Cache-Control: no-cache"
            addHeader(CACHE_CONTROL, NO_CACHE)
            return chain.proceed(build())
        }
    }

    companion object {
        // Constants
        private const val APPLICATION_URL_ENCODED = "application/x-www-form-urlencoded"
        private const val IDM_VERSION = "idmVersion"
        private const val CONTENT_TYPE = "Content-Type"
        private const val JSON_CONTENT_TYPE = "application/json;charset=UTF-8"
        private const val CACHE_CONTROL = "Cache-Control"
        private const val NO_CACHE = "no-cache"
        private const val TAG = "Idm-HeadersInterceptor"
    }
}
