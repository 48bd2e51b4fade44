/*
 * Describes one HTTP call as immutable data: its URL, method, body parameters, headers, query and
 * optional timeout. It offers get and post factories and checks any custom timeout when the object
 * is built.
 */
package com.sky.core.player.sdk.addon.networkLayer

/**
 * Request definition.
 */
data class Request(
    val url: String,
    val httpMethod: HttpMethod,
    val parameters: Map<String, Any>? = null,
    val headers: Map<String, String> = mapOf(),
    val customTimeout: Long? = null,
    val query: Map<String, Any>? = mapOf(),
) {

    companion object {
        /**
         * Used by timeout when no custom timeout is set: ten seconds.
         */
        const val DEFAULT_CONNECT_TIMEOUT_MS = 10_000L

        /**
         * Leaves query at the constructor default, an empty map; post instead defaults it to null.
         */
        fun get(
            url: String,
            parameters: Map<String, Any>? = null,
            headers: Map<String, String> = mapOf(),
            customTimeout: Long? = null,
        ): Request {
            return Request(
                url,
                HttpMethod.Get,
                parameters,
                headers,
                customTimeout
            )
        }

        fun post(
            url: String,
            parameters: Map<String, Any>? = null,
            headers: Map<String, String> = mapOf(),
            customTimeout: Long? = null,
            query: Map<String, Any>? = null,
        ): Request {
            return Request(
                url,
                HttpMethod.Post,
                parameters,
                headers,
                customTimeout,
                query
            )
        }
    }

    init {
        // A custom timeout must be positive and survive conversion to Int. For example,
        // 3_000_000_000 turns into a different Int, so construction throws
        // IllegalArgumentException.
        customTimeout?.let { timeout ->
            require(timeout > 0)
            require(timeout.toInt().toLong() == timeout) { "Custom timeout exceeds maximum Int value" }
        }
    }

    /**
     * Narrowing cannot change the value because init already rejected anything outside the Int
     * range.
     */
    internal val intTimeout: Int? get() = customTimeout?.toInt()

    internal val timeout: Long get() = customTimeout ?: DEFAULT_CONNECT_TIMEOUT_MS
}
