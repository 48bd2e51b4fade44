/*
 * Represents an outcome as a success with a value, a failure with an error, or empty, with helpers
 * that build one of these from a nullable value.
 */
package com.solroria.common

import kotlin.reflect.KClass

sealed class ApiResult<out T, out E> {

    data class Success<out T>(val value: T) : ApiResult<T, Nothing>()
    data class Failure<out E>(val error: E) : ApiResult<Nothing, E>()
    object Empty : ApiResult<Nothing, Nothing>()

    /**
     * Only a Success value goes through transform; Failure and Empty are rebuilt unchanged, so
     * only the success type changes.
     */
    fun <R> mapSuccessType(transform: (T) -> R): ApiResult<R, E> = when (this) {
        is ApiResult.Failure<*> -> ApiResult.Failure(error as E)
        is ApiResult.Success<*> -> ApiResult.Success(transform(value as T))
        is ApiResult.Empty -> ApiResult.Empty
    }

    companion object {

        private fun <T : Any> buildNullFailureMessage(kClass: KClass<T>): String {
            return "${kClass.simpleName} was returned as a null object."
        }

        fun <T : Any> successOrEmptyIfNull(value: T?): ApiResult<T, Nothing> {
            return value?.let { ApiResult.Success(value) } ?: ApiResult.Empty
        }

        fun <T : Any> successOrFailureIfNull(
            kClass: KClass<T>,
            value: T?,
            overrideErrorMessage: String = ""
        ): ApiResult<T, Throwable> {
            // A null value yields a Failure whose message is the override if given; otherwise, for
            // String::class, it reads "String was returned as a null object."
            return value?.let { ApiResult.Success(it) }
                ?: ApiResult.Failure(Throwable(if (overrideErrorMessage.isEmpty()) buildNullFailureMessage<T>(kClass) else overrideErrorMessage))
        }

    }
}
