package com.cylara.cpc.adobeConcurrency.model

/**
 * Every constructor is private, so only subclasses declared inside this class body can extend it.
 */
sealed class ConcurrencyException : Exception {
    private constructor() : super()
    private constructor(message: String) : super(message)
    private constructor(cause: Throwable) : super(cause)
    private constructor(message: String, cause: Throwable) : super(message, cause)

    /** Init got no response at all. */
    class ConcurrencyInitException : ConcurrencyException()

    /** A heartbeat was refused; the message is the response body. */
    class ConcurrencyHeartbeatException(message: String) : ConcurrencyException(message)

    /** The session could not be terminated; the message is the response body. */
    class ConcurrencyTerminateException(message: String) : ConcurrencyException(message)
}
