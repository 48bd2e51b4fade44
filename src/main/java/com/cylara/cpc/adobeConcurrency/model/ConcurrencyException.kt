package com.cylara.cpc.adobeConcurrency.model

/**
 * Every constructor is private, so only subclasses declared inside this class body can extend it.
 */
sealed class ConcurrencyException : Exception {
    private constructor() : super()
    private constructor(message: String) : super(message)
    private constructor(cause: Throwable) : super(cause)
    private constructor(message: String, cause: Throwable) : super(message, cause)
}
